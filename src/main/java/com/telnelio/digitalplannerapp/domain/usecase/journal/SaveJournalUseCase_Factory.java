/*
 * Creates SaveJournalUseCase instances for Dagger; create or the constructor stores a
 * DatabaseRepository provider, get() resolves it, and newInstance performs the construction so a
 * repository can also be passed in directly.
 */
package com.telnelio.digitalplannerapp.domain.usecase.journal;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveJournalUseCase_Factory implements Factory<SaveJournalUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public SaveJournalUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case comes back on every call, built from the repository the provider supplies at
   * that moment, so its sharing follows the binding.
   */
  @Override
  public SaveJournalUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveJournalUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new SaveJournalUseCase_Factory(repositoryProvider);
  }

  public static SaveJournalUseCase newInstance(DatabaseRepository repository) {
    return new SaveJournalUseCase(repository);
  }
}
