/*
 * Supplies GetPageByIdUseCase objects to Dagger; get() pulls a DatabaseRepository from the stored
 * provider and newInstance passes it to the use case constructor, so provider-based and direct
 * construction follow one path.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageByIdUseCase_Factory implements Factory<GetPageByIdUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public GetPageByIdUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new use case per call, built from whatever repository the provider yields then, so
   * the factory holds no use case of its own.
   */
  @Override
  public GetPageByIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPageByIdUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new GetPageByIdUseCase_Factory(repositoryProvider);
  }

  public static GetPageByIdUseCase newInstance(DatabaseRepository repository) {
    return new GetPageByIdUseCase(repository);
  }
}
