/*
 * Creates GetPageAndShapesUseCase instances for Dagger by resolving the held DatabaseRepository
 * provider in get() and handing the repository to newInstance, which is where the use case
 * constructor is called and can be used directly too.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageAndShapesUseCase_Factory implements Factory<GetPageAndShapesUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public GetPageAndShapesUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call makes a new use case, querying the provider again, so whether the repository is
   * shared depends on its binding.
   */
  @Override
  public GetPageAndShapesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPageAndShapesUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new GetPageAndShapesUseCase_Factory(repositoryProvider);
  }

  public static GetPageAndShapesUseCase newInstance(DatabaseRepository repository) {
    return new GetPageAndShapesUseCase(repository);
  }
}
