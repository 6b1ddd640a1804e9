/*
 * Builds InspirationViewModel objects from four providers, one for each constructor argument. The
 * providers are stored once when the factory is made. Each get() asks all four for a value and
 * passes them to newInstance, which calls the constructor. create is a static form of the
 * constructor. newInstance lets a caller that already holds the four dependencies skip the
 * providers.
 */
package com.telnelio.digitalplannerapp.inspiration.ui;

import com.telnelio.digitalplannerapp.domain.usecase.inspiration.GetWorksUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.inspiration.LikeWorkUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.page.GetPagesFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InspirationViewModel_Factory implements Factory<InspirationViewModel> {
  private final Provider<GetWorksUseCase> getWorksUseCaseProvider;

  private final Provider<GetPagesFlowUseCase> getPagesFlowUseCaseProvider;

  private final Provider<LikeWorkUseCase> likeWorkUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public InspirationViewModel_Factory(Provider<GetWorksUseCase> getWorksUseCaseProvider,
      Provider<GetPagesFlowUseCase> getPagesFlowUseCaseProvider,
      Provider<LikeWorkUseCase> likeWorkUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getWorksUseCaseProvider = getWorksUseCaseProvider;
    this.getPagesFlowUseCaseProvider = getPagesFlowUseCaseProvider;
    this.likeWorkUseCaseProvider = likeWorkUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InspirationViewModel get() {
    // Values are drawn in constructor order: works use case, pages flow use case, like use case,
    // then dispatcher. Each call returns a new view model, because nothing is cached here.
    return newInstance(getWorksUseCaseProvider.get(), getPagesFlowUseCaseProvider.get(), likeWorkUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static InspirationViewModel_Factory create(
      Provider<GetWorksUseCase> getWorksUseCaseProvider,
      Provider<GetPagesFlowUseCase> getPagesFlowUseCaseProvider,
      Provider<LikeWorkUseCase> likeWorkUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new InspirationViewModel_Factory(getWorksUseCaseProvider, getPagesFlowUseCaseProvider, likeWorkUseCaseProvider, dispatcherProvider);
  }

  /**
   * Static, so it can be used without a factory object. The parameter order has to follow the
   * InspirationViewModel constructor, because the arguments are passed straight through.
   */
  public static InspirationViewModel newInstance(GetWorksUseCase getWorksUseCase,
      GetPagesFlowUseCase getPagesFlowUseCase, LikeWorkUseCase likeWorkUseCase,
      CoroutineDispatcher dispatcher) {
    return new InspirationViewModel(getWorksUseCase, getPagesFlowUseCase, likeWorkUseCase, dispatcher);
  }
}
