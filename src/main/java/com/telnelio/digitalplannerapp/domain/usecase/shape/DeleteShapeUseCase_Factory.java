/*
 * Builds DeleteShapeUseCase objects for Dagger: get() pulls a DatabaseRepository from the stored
 * provider and hands it to newInstance, which calls the use case constructor.
 */
package com.telnelio.digitalplannerapp.domain.usecase.shape;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteShapeUseCase_Factory implements Factory<DeleteShapeUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public DeleteShapeUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteShapeUseCase get() {
    // The repository is fetched anew on each call, so whether two use cases share one repository
    // depends on how that provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteShapeUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new DeleteShapeUseCase_Factory(repositoryProvider);
  }

  public static DeleteShapeUseCase newInstance(DatabaseRepository repository) {
    return new DeleteShapeUseCase(repository);
  }
}
