/*
 * Builds a ChooseJournalViewModel from a journal-listing use case, a page-swap use case and a
 * coroutine dispatcher. A factory instance keeps one provider for each of the three. On each get
 * it pulls a value from every provider and passes them to newInstance. The static create and
 * newInstance let callers build the factory or the view model directly.
 */
package com.telnelio.digitalplannerapp.choose_journal.ui;

import com.telnelio.digitalplannerapp.domain.usecase.journal.GetJournalsUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.page.PageSwapJournalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChooseJournalViewModel_Factory implements Factory<ChooseJournalViewModel> {
  private final Provider<GetJournalsUseCase> getJournalsUseCaseProvider;

  private final Provider<PageSwapJournalUseCase> pageSwapJournalUseCaseProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ChooseJournalViewModel_Factory(Provider<GetJournalsUseCase> getJournalsUseCaseProvider,
      Provider<PageSwapJournalUseCase> pageSwapJournalUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.getJournalsUseCaseProvider = getJournalsUseCaseProvider;
    this.pageSwapJournalUseCaseProvider = pageSwapJournalUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ChooseJournalViewModel get() {
    // The providers are queried on every call, so each get constructs a new view model from
    // whatever they return at that moment.
    return newInstance(getJournalsUseCaseProvider.get(), pageSwapJournalUseCaseProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ChooseJournalViewModel_Factory create(
      Provider<GetJournalsUseCase> getJournalsUseCaseProvider,
      Provider<PageSwapJournalUseCase> pageSwapJournalUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ChooseJournalViewModel_Factory(getJournalsUseCaseProvider, pageSwapJournalUseCaseProvider, coroutineDispatcherProvider);
  }

  /**
   * Passes the arguments to the constructor in the same order, so this order must match the
   * constructor's parameter list.
   */
  public static ChooseJournalViewModel newInstance(GetJournalsUseCase getJournalsUseCase,
      PageSwapJournalUseCase pageSwapJournalUseCase, CoroutineDispatcher coroutineDispatcher) {
    return new ChooseJournalViewModel(getJournalsUseCase, pageSwapJournalUseCase, coroutineDispatcher);
  }
}
