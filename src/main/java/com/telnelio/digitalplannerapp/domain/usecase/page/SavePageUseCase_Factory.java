/*
 * Creates SavePageUseCase instances for Dagger by resolving the stored DatabaseRepository provider
 * in get() and handing the repository to newInstance, which calls the use case constructor and can
 * be used without a provider.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePageUseCase_Factory implements Factory<SavePageUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public SavePageUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new use case per call; the provider is consulted every time, so repository sharing
   * follows its binding.
   */
  @Override
  public SavePageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SavePageUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new SavePageUseCase_Factory(repositoryProvider);
  }

  public static SavePageUseCase newInstance(DatabaseRepository repository) {
    return new SavePageUseCase(repository);
  }
}
