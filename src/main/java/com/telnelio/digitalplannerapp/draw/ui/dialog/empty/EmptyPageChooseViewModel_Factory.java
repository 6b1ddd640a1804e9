/*
 * Builds EmptyPageChooseViewModel by taking a CoroutineDispatcher, an UpdatePageUseCase, a
 * GetPageByIdUseCase and a Context from four providers and passing them to the view model's
 * constructor. get() resolves the providers at call time and hands the values to newInstance.
 * newInstance can also be called directly with ready-made arguments. create() only stores the
 * providers and resolves nothing.
 */
package com.telnelio.digitalplannerapp.draw.ui.dialog.empty;

import android.content.Context;

import com.telnelio.digitalplannerapp.domain.usecase.page.GetPageByIdUseCase;
import com.telnelio.digitalplannerapp.domain.usecase.page.UpdatePageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EmptyPageChooseViewModel_Factory implements Factory<EmptyPageChooseViewModel> {
  /**
   * Providers are stored rather than values, so no dependency is resolved until get() runs.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<UpdatePageUseCase> updatePageUseCaseProvider;

  private final Provider<GetPageByIdUseCase> getPageByIdUseCaseProvider;

  private final Provider<Context> contextProvider;

  public EmptyPageChooseViewModel_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<UpdatePageUseCase> updatePageUseCaseProvider,
      Provider<GetPageByIdUseCase> getPageByIdUseCaseProvider,
      Provider<Context> contextProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.updatePageUseCaseProvider = updatePageUseCaseProvider;
    this.getPageByIdUseCaseProvider = getPageByIdUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmptyPageChooseViewModel get() {
    // Each call asks every provider again and constructs a new view model, so this factory never
    // returns the same instance twice.
    return newInstance(coroutineDispatcherProvider.get(), updatePageUseCaseProvider.get(), getPageByIdUseCaseProvider.get(), contextProvider.get());
  }

  public static EmptyPageChooseViewModel_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<UpdatePageUseCase> updatePageUseCaseProvider,
      Provider<GetPageByIdUseCase> getPageByIdUseCaseProvider,
      Provider<Context> contextProvider) {
    return new EmptyPageChooseViewModel_Factory(coroutineDispatcherProvider, updatePageUseCaseProvider, getPageByIdUseCaseProvider, contextProvider);
  }

  public static EmptyPageChooseViewModel newInstance(CoroutineDispatcher coroutineDispatcher,
      UpdatePageUseCase updatePageUseCase, GetPageByIdUseCase getPageByIdUseCase, Context context) {
    // The constructor's parameter order here fixes the order that get() must pass its resolved
    // values in.
    return new EmptyPageChooseViewModel(coroutineDispatcher, updatePageUseCase, getPageByIdUseCase, context);
  }
}
