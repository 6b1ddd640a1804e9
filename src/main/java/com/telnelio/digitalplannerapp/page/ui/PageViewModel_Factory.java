/*
 * Constructs PageViewModel instances from three dependencies: a coroutine dispatcher, the
 * page-flow use case and an Android Context. get resolves each provider and passes the values to
 * newInstance, which calls the constructor directly, so every get yields a new view model. The
 * static create and the public constructor build the same factory.
 */
package com.telnelio.digitalplannerapp.page.ui;

import android.content.Context;

import com.telnelio.digitalplannerapp.domain.usecase.page.GetPagesFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PageViewModel_Factory implements Factory<PageViewModel> {
    /**
     * Each dependency is held as a provider, not as a value, so nothing is resolved until get
     * runs.
     */
    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final Provider<GetPagesFlowUseCase> getPagesFlowUseCaseProvider;
    private final Provider<Context> contextProvider;

    public PageViewModel_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<GetPagesFlowUseCase> getPagesFlowUseCaseProvider, Provider<Context> contextProvider) {
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.getPagesFlowUseCaseProvider = getPagesFlowUseCaseProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PageViewModel get() {
        // The providers are resolved in argument order on every get, and none are cached here, so
        // any sharing of the dispatcher, use case or Context is left to their bindings.
        return newInstance(this.coroutineDispatcherProvider.get(), this.getPagesFlowUseCaseProvider.get(), this.contextProvider.get());
    }

    public static PageViewModel_Factory create(Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<GetPagesFlowUseCase> getPagesFlowUseCaseProvider, Provider<Context> contextProvider) {
        return new PageViewModel_Factory(coroutineDispatcherProvider, getPagesFlowUseCaseProvider, contextProvider);
    }

    public static PageViewModel newInstance(CoroutineDispatcher coroutineDispatcher, GetPagesFlowUseCase getPagesFlowUseCase, Context context) {
        // The argument order must match PageViewModel's constructor: dispatcher first, then use
        // case, then context.
        return new PageViewModel(coroutineDispatcher, getPagesFlowUseCase, context);
    }
}
