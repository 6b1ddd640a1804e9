/*
 * Supplies GetPagesFlowUseCase objects to Dagger by resolving the stored DatabaseRepository
 * provider in get() and passing the repository to newInstance, the one place the use case
 * constructor runs.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPagesFlowUseCase_Factory implements Factory<GetPagesFlowUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public GetPagesFlowUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call returns a new use case; the repository is fetched anew from the provider, leaving
   * its sharing to the provider's binding.
   */
  @Override
  public GetPagesFlowUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPagesFlowUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new GetPagesFlowUseCase_Factory(repositoryProvider);
  }

  public static GetPagesFlowUseCase newInstance(DatabaseRepository repository) {
    return new GetPagesFlowUseCase(repository);
  }
}
