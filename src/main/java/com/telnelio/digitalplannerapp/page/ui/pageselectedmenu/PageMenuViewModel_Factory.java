/*
 * Supplies PageMenuViewModel instances to Dagger from three providers:
 * RemovePageFromJournalUseCase, DeletePagesUseCase and CoroutineDispatcher. create builds the
 * factory around the providers. Each get call asks every provider for a value and forwards the
 * values to newInstance. newInstance is the only place the constructor is called, so code that
 * already holds the three dependencies can use it directly.
 */
package com.telnelio.digitalplannerapp.page.ui.pageselectedmenu;

import com.telnelio.digitalplannerapp.domain.usecase.page.DeletePagesUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.page.RemovePageFromJournalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PageMenuViewModel_Factory implements Factory<PageMenuViewModel> {
  private final Provider<RemovePageFromJournalUseCase> removePageFromJournalUseCaseProvider;

  private final Provider<DeletePagesUseCase> deletePagesUseCaseProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public PageMenuViewModel_Factory(
      Provider<RemovePageFromJournalUseCase> removePageFromJournalUseCaseProvider,
      Provider<DeletePagesUseCase> deletePagesUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.removePageFromJournalUseCaseProvider = removePageFromJournalUseCaseProvider;
    this.deletePagesUseCaseProvider = deletePagesUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public PageMenuViewModel get() {
    // The argument order here must match the newInstance signature. Adding a dependency means
    // adding a field, a constructor parameter, a create parameter and a slot in both calls.
    return newInstance(removePageFromJournalUseCaseProvider.get(), deletePagesUseCaseProvider.get(), coroutineDispatcherProvider.get());
  }

  public static PageMenuViewModel_Factory create(
      Provider<RemovePageFromJournalUseCase> removePageFromJournalUseCaseProvider,
      Provider<DeletePagesUseCase> deletePagesUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new PageMenuViewModel_Factory(removePageFromJournalUseCaseProvider, deletePagesUseCaseProvider, coroutineDispatcherProvider);
  }

  public static PageMenuViewModel newInstance(
      RemovePageFromJournalUseCase removePageFromJournalUseCase,
      DeletePagesUseCase deletePagesUseCase, CoroutineDispatcher coroutineDispatcher) {
    // The dispatcher is the last argument here, while the page-add and template factories pass it
    // first. Keep this in mind when copying code between them.
    return new PageMenuViewModel(removePageFromJournalUseCase, deletePagesUseCase, coroutineDispatcher);
  }
}
