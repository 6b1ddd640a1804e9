/*
 * Builds DeleteTextUseCase objects by resolving a stored DatabaseRepository provider at each get()
 * and handing the result to the use case constructor through newInstance.
 */
package com.telnelio.digitalplannerapp.domain.usecase.text;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTextUseCase_Factory implements Factory<DeleteTextUseCase> {
  /**
   * Held, not resolved, until get() runs; the constructor only stores it.
   */
  private final Provider<DatabaseRepository> repositoryProvider;

  public DeleteTextUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteTextUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteTextUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new DeleteTextUseCase_Factory(repositoryProvider);
  }

  public static DeleteTextUseCase newInstance(DatabaseRepository repository) {
    return new DeleteTextUseCase(repository);
  }
}
