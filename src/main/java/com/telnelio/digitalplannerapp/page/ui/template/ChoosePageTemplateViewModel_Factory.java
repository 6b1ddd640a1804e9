/*
 * Builds ChoosePageTemplateViewModel instances for Dagger. It keeps one Provider for each
 * constructor argument: a CoroutineDispatcher, a SavePageUseCase and a Context. create wraps those
 * providers in a factory. Each get call resolves all three in that order and passes them to
 * newInstance. newInstance is the only constructor call, so it can also be used with ready-made
 * arguments.
 */
package com.telnelio.digitalplannerapp.page.ui.template;

import android.content.Context;

import com.telnelio.digitalplannerapp.domain.usecase.page.SavePageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChoosePageTemplateViewModel_Factory implements Factory<ChoosePageTemplateViewModel> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<SavePageUseCase> savePageUseCaseProvider;

  private final Provider<Context> contextProvider;

  public ChoosePageTemplateViewModel_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SavePageUseCase> savePageUseCaseProvider, Provider<Context> contextProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.savePageUseCaseProvider = savePageUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChoosePageTemplateViewModel get() {
    // The providers are read anew on every call, so sharing of the dispatcher, use case or context
    // between view models depends only on how each Provider is scoped.
    return newInstance(coroutineDispatcherProvider.get(), savePageUseCaseProvider.get(), contextProvider.get());
  }

  public static ChoosePageTemplateViewModel_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SavePageUseCase> savePageUseCaseProvider, Provider<Context> contextProvider) {
    return new ChoosePageTemplateViewModel_Factory(coroutineDispatcherProvider, savePageUseCaseProvider, contextProvider);
  }

  public static ChoosePageTemplateViewModel newInstance(CoroutineDispatcher coroutineDispatcher,
      SavePageUseCase savePageUseCase, Context context) {
    return new ChoosePageTemplateViewModel(coroutineDispatcher, savePageUseCase, context);
  }
}
