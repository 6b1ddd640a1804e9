/*
 * Builds PageAddDialogViewModel instances for Dagger. It holds one Provider for each constructor
 * argument: a CoroutineDispatcher, a SavePageUseCase and a Context. create wraps the three
 * providers in a new factory. Each get call asks every provider for a value and passes the values
 * in that order to newInstance. newInstance alone calls the constructor, so it also works with
 * arguments that are already resolved.
 */
package com.telnelio.digitalplannerapp.page.ui.pageadd;

import android.content.Context;

import com.telnelio.digitalplannerapp.domain.usecase.page.SavePageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PageAddDialogViewModel_Factory implements Factory<PageAddDialogViewModel> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<SavePageUseCase> savePageUseCaseProvider;

  private final Provider<Context> contextProvider;

  public PageAddDialogViewModel_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SavePageUseCase> savePageUseCaseProvider, Provider<Context> contextProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.savePageUseCaseProvider = savePageUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PageAddDialogViewModel get() {
    // Every call reads all three providers again, so whether the view models share a dispatcher,
    // use case or context depends on how each Provider is scoped.
    return newInstance(coroutineDispatcherProvider.get(), savePageUseCaseProvider.get(), contextProvider.get());
  }

  public static PageAddDialogViewModel_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<SavePageUseCase> savePageUseCaseProvider, Provider<Context> contextProvider) {
    return new PageAddDialogViewModel_Factory(coroutineDispatcherProvider, savePageUseCaseProvider, contextProvider);
  }

  public static PageAddDialogViewModel newInstance(CoroutineDispatcher coroutineDispatcher,
      SavePageUseCase savePageUseCase, Context context) {
    return new PageAddDialogViewModel(coroutineDispatcher, savePageUseCase, context);
  }
}
