/*
 * Creates DeleteJournalUseCase instances for Dagger: the stored DatabaseRepository provider is
 * resolved in get(), and newInstance passes that repository into the use case constructor, so
 * direct construction and provider-driven construction share one path.
 */
package com.telnelio.digitalplannerapp.domain.usecase.journal;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteJournalUseCase_Factory implements Factory<DeleteJournalUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public DeleteJournalUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No caching happens here; each call resolves the provider and makes a new use case, leaving any
   * sharing of the repository to its binding.
   */
  @Override
  public DeleteJournalUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteJournalUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new DeleteJournalUseCase_Factory(repositoryProvider);
  }

  public static DeleteJournalUseCase newInstance(DatabaseRepository repository) {
    return new DeleteJournalUseCase(repository);
  }
}
