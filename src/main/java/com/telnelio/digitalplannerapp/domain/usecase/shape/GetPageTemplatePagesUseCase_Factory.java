/*
 * Supplies GetPageTemplatePagesUseCase instances: create wraps a DatabaseRepository provider in a
 * factory, and get() resolves that provider and passes the result to newInstance.
 */
package com.telnelio.digitalplannerapp.domain.usecase.shape;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageTemplatePagesUseCase_Factory implements Factory<GetPageTemplatePagesUseCase> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public GetPageTemplatePagesUseCase_Factory(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public GetPageTemplatePagesUseCase get() {
    // The provider is resolved here at each get() and never in the constructor, so the repository
    // does not have to exist when the factory itself is built.
    return newInstance(databaseRepositoryProvider.get());
  }

  public static GetPageTemplatePagesUseCase_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    return new GetPageTemplatePagesUseCase_Factory(databaseRepositoryProvider);
  }

  public static GetPageTemplatePagesUseCase newInstance(DatabaseRepository databaseRepository) {
    return new GetPageTemplatePagesUseCase(databaseRepository);
  }
}
