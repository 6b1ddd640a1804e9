/*
 * Builds JournalPagesViewModel instances for Dagger from a GetPagesFlowUseCase provider and a
 * CoroutineDispatcher provider. The constructor or create stores both providers. get resolves them
 * and passes them to newInstance, which calls the view model constructor. The providers are read
 * on each get, so sharing of the use case or dispatcher between view models follows the providers'
 * own scoping.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages;

import com.telnelio.digitalplannerapp.domain.usecase.page.GetPagesFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JournalPagesViewModel_Factory implements Factory<JournalPagesViewModel> {
  private final Provider<GetPagesFlowUseCase> getPagesFlowUseCaseProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public JournalPagesViewModel_Factory(
      Provider<GetPagesFlowUseCase> getPagesFlowUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.getPagesFlowUseCaseProvider = getPagesFlowUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  /**
   * Resolves the use case before the dispatcher, matching newInstance's parameter order, and
   * returns a new view model each call.
   */
  @Override
  public JournalPagesViewModel get() {
    return newInstance(getPagesFlowUseCaseProvider.get(), coroutineDispatcherProvider.get());
  }

  public static JournalPagesViewModel_Factory create(
      Provider<GetPagesFlowUseCase> getPagesFlowUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new JournalPagesViewModel_Factory(getPagesFlowUseCaseProvider, coroutineDispatcherProvider);
  }

  /**
   * Lets a caller with an already resolved use case and dispatcher build the view model without
   * any providers.
   */
  public static JournalPagesViewModel newInstance(GetPagesFlowUseCase getPagesFlowUseCase,
      CoroutineDispatcher dispatcher) {
    return new JournalPagesViewModel(getPagesFlowUseCase, dispatcher);
  }
}
