/*
 * Produces SaveShapeUseCase objects: the factory keeps a DatabaseRepository provider and, at each
 * get(), resolves it and passes the repository to newInstance.
 */
package com.telnelio.digitalplannerapp.domain.usecase.shape;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveShapeUseCase_Factory implements Factory<SaveShapeUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public SaveShapeUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveShapeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create is a plain static alias for the constructor; it stores the provider without calling it.
   */
  public static SaveShapeUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new SaveShapeUseCase_Factory(repositoryProvider);
  }

  public static SaveShapeUseCase newInstance(DatabaseRepository repository) {
    return new SaveShapeUseCase(repository);
  }
}
