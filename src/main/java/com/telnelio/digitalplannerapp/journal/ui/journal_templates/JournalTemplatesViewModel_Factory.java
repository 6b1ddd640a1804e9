/*
 * Builds JournalTemplatesViewModel instances for Dagger from a single SaveJournalUseCase provider.
 * get resolves the provider and hands the use case to newInstance, which calls the view model
 * constructor. The provider is read on every get, so whether view models share one use case
 * depends on that provider's scope.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates;

import com.telnelio.digitalplannerapp.domain.usecase.journal.SaveJournalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalTemplatesViewModel_Factory implements Factory<JournalTemplatesViewModel> {
  private final Provider<SaveJournalUseCase> saveJournalUseCaseProvider;

  public JournalTemplatesViewModel_Factory(
      Provider<SaveJournalUseCase> saveJournalUseCaseProvider) {
    this.saveJournalUseCaseProvider = saveJournalUseCaseProvider;
  }

  /**
   * Each call creates a new view model from whatever the provider returns at that moment.
   */
  @Override
  public JournalTemplatesViewModel get() {
    return newInstance(saveJournalUseCaseProvider.get());
  }

  public static JournalTemplatesViewModel_Factory create(
      Provider<SaveJournalUseCase> saveJournalUseCaseProvider) {
    return new JournalTemplatesViewModel_Factory(saveJournalUseCaseProvider);
  }

  /**
   * Builds the view model directly from a resolved use case, for callers that hold no provider.
   */
  public static JournalTemplatesViewModel newInstance(SaveJournalUseCase saveJournalUseCase) {
    return new JournalTemplatesViewModel(saveJournalUseCase);
  }
}
