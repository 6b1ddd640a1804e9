/*
 * Supplies UpdateJournalUseCase objects to Dagger: the factory keeps one DatabaseRepository
 * provider, get() resolves it on demand, and newInstance passes the repository into the use case
 * constructor so direct construction skips the provider.
 */
package com.telnelio.digitalplannerapp.domain.usecase.journal;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateJournalUseCase_Factory implements Factory<UpdateJournalUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public UpdateJournalUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is asked again on every call and a new use case is returned each time, so the
   * factory keeps no instance between calls.
   */
  @Override
  public UpdateJournalUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateJournalUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new UpdateJournalUseCase_Factory(repositoryProvider);
  }

  public static UpdateJournalUseCase newInstance(DatabaseRepository repository) {
    return new UpdateJournalUseCase(repository);
  }
}
