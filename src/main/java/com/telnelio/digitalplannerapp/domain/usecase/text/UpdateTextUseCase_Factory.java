/*
 * Builds UpdateTextUseCase objects for Dagger by resolving a stored DatabaseRepository provider at
 * each get() and passing the repository to newInstance.
 */
package com.telnelio.digitalplannerapp.domain.usecase.text;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTextUseCase_Factory implements Factory<UpdateTextUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public UpdateTextUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateTextUseCase get() {
    // A new UpdateTextUseCase is returned per call; an exception thrown by the provider passes out
    // of get() unchanged, since nothing here catches it.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateTextUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new UpdateTextUseCase_Factory(repositoryProvider);
  }

  public static UpdateTextUseCase newInstance(DatabaseRepository repository) {
    return new UpdateTextUseCase(repository);
  }
}
