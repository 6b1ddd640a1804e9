/*
 * Creates GetSavedShapesByPageIdUseCase objects from a DatabaseRepository provider; get() resolves
 * the provider and forwards the repository to newInstance.
 */
package com.telnelio.digitalplannerapp.domain.usecase.shape;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedShapesByPageIdUseCase_Factory implements Factory<GetSavedShapesByPageIdUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public GetSavedShapesByPageIdUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSavedShapesByPageIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSavedShapesByPageIdUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new GetSavedShapesByPageIdUseCase_Factory(repositoryProvider);
  }

  /**
   * newInstance bypasses the provider and takes a ready repository; get() also routes through it,
   * so the constructor call happens in this one place for both paths.
   */
  public static GetSavedShapesByPageIdUseCase newInstance(DatabaseRepository repository) {
    return new GetSavedShapesByPageIdUseCase(repository);
  }
}
