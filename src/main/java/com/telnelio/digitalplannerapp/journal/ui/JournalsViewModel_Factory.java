/*
 * Builds JournalsViewModel instances for Dagger from two providers, one for GetJournalsUseCase and
 * one for DeleteJournalUseCase. The constructor or the static create stores the providers. get
 * resolves both and passes them to newInstance, which calls the view model constructor. get reads
 * the providers on every call, so whether one use case is shared across view models depends on how
 * those providers are scoped.
 */
package com.telnelio.digitalplannerapp.journal.ui;

import com.telnelio.digitalplannerapp.domain.usecase.journal.DeleteJournalUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.journal.GetJournalsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalsViewModel_Factory implements Factory<JournalsViewModel> {
  private final Provider<GetJournalsUseCase> getJournalsUseCaseProvider;

  private final Provider<DeleteJournalUseCase> deleteJournalUseCaseProvider;

  public JournalsViewModel_Factory(Provider<GetJournalsUseCase> getJournalsUseCaseProvider,
      Provider<DeleteJournalUseCase> deleteJournalUseCaseProvider) {
    this.getJournalsUseCaseProvider = getJournalsUseCaseProvider;
    this.deleteJournalUseCaseProvider = deleteJournalUseCaseProvider;
  }

  /**
   * Resolves the get-journals provider before the delete provider, then builds a new view model
   * each call.
   */
  @Override
  public JournalsViewModel get() {
    return newInstance(getJournalsUseCaseProvider.get(), deleteJournalUseCaseProvider.get());
  }

  public static JournalsViewModel_Factory create(
      Provider<GetJournalsUseCase> getJournalsUseCaseProvider,
      Provider<DeleteJournalUseCase> deleteJournalUseCaseProvider) {
    return new JournalsViewModel_Factory(getJournalsUseCaseProvider, deleteJournalUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the view model without providers. The
   * argument order matches the JournalsViewModel constructor.
   */
  public static JournalsViewModel newInstance(GetJournalsUseCase getJournalsUseCase,
      DeleteJournalUseCase deleteJournalUseCase) {
    return new JournalsViewModel(getJournalsUseCase, deleteJournalUseCase);
  }
}
