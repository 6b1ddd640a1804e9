/*
 * Supplies GetTextsByPageIdUseCase instances to Dagger: get() resolves the DatabaseRepository
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.telnelio.digitalplannerapp.domain.usecase.text;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTextsByPageIdUseCase_Factory implements Factory<GetTextsByPageIdUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public GetTextsByPageIdUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTextsByPageIdUseCase get() {
    // Each get() yields a fresh GetTextsByPageIdUseCase because newInstance always calls new; only
    // the repository may be shared, depending on how its provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetTextsByPageIdUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new GetTextsByPageIdUseCase_Factory(repositoryProvider);
  }

  public static GetTextsByPageIdUseCase newInstance(DatabaseRepository repository) {
    return new GetTextsByPageIdUseCase(repository);
  }
}
