/*
 * Produces SaveTextUseCase objects: it stores a DatabaseRepository provider and, on each get(),
 * resolves it and builds the use case through newInstance.
 */
package com.telnelio.digitalplannerapp.domain.usecase.text;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveTextUseCase_Factory implements Factory<SaveTextUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public SaveTextUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveTextUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveTextUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new SaveTextUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the use case without a factory or
   * provider.
   */
  public static SaveTextUseCase newInstance(DatabaseRepository repository) {
    return new SaveTextUseCase(repository);
  }
}
