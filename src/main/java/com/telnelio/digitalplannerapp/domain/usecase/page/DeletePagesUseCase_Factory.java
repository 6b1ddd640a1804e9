/*
 * Supplies DeletePagesUseCase objects to Dagger from two providers, a DatabaseRepository and an
 * Android Context; get() resolves both and newInstance passes them to the constructor in that
 * order, repository first and context second, which must match the constructor's parameter order.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page;

import android.content.Context;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resolved once per get() call, like the context provider; both are kept so construction can be
 * deferred until a use case is requested.
 */
public final class DeletePagesUseCase_Factory implements Factory<DeletePagesUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public DeletePagesUseCase_Factory(Provider<DatabaseRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the repository before the context, then builds a new use case; neither dependency is
   * cached, so repeated calls may receive different instances depending on each provider's
   * binding.
   */
  @Override
  public DeletePagesUseCase get() {
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static DeletePagesUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new DeletePagesUseCase_Factory(repositoryProvider, contextProvider);
  }

  public static DeletePagesUseCase newInstance(DatabaseRepository repository, Context context) {
    return new DeletePagesUseCase(repository, context);
  }
}
