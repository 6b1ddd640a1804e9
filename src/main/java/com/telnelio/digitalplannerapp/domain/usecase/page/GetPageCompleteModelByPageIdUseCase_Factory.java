/*
 * Creates GetPageCompleteModelByPageIdUseCase instances for Dagger: the factory stores one
 * DatabaseRepository provider, get() resolves it when a use case is requested, and newInstance
 * feeds the repository into the constructor, also usable directly by code that already has a
 * repository.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageCompleteModelByPageIdUseCase_Factory implements Factory<GetPageCompleteModelByPageIdUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public GetPageCompleteModelByPageIdUseCase_Factory(
      Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case is built on every call; the provider is consulted each time rather than once,
   * so any sharing of the repository comes from that provider's scope.
   */
  @Override
  public GetPageCompleteModelByPageIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPageCompleteModelByPageIdUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new GetPageCompleteModelByPageIdUseCase_Factory(repositoryProvider);
  }

  public static GetPageCompleteModelByPageIdUseCase newInstance(DatabaseRepository repository) {
    return new GetPageCompleteModelByPageIdUseCase(repository);
  }
}
