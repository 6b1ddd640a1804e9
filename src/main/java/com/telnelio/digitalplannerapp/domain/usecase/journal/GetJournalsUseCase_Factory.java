/*
 * Supplies GetJournalsUseCase objects to Dagger by resolving the held DatabaseRepository provider
 * in get() and handing the repository to newInstance, the single point where the use case
 * constructor runs.
 */
package com.telnelio.digitalplannerapp.domain.usecase.journal;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJournalsUseCase_Factory implements Factory<GetJournalsUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public GetJournalsUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call returns a new use case; the repository is fetched from the provider every time
   * rather than once when the factory is built.
   */
  @Override
  public GetJournalsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetJournalsUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new GetJournalsUseCase_Factory(repositoryProvider);
  }

  public static GetJournalsUseCase newInstance(DatabaseRepository repository) {
    return new GetJournalsUseCase(repository);
  }
}
