/*
 * Supplies RemovePageFromJournalUseCase objects to Dagger: one DatabaseRepository provider is
 * stored, get() resolves it when a use case is needed, and newInstance passes the repository into
 * the constructor, so direct construction and injection share one path.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemovePageFromJournalUseCase_Factory implements Factory<RemovePageFromJournalUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public RemovePageFromJournalUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new use case from the repository the provider returns at that moment;
   * repeated calls can therefore share or not share a repository depending on its binding.
   */
  @Override
  public RemovePageFromJournalUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemovePageFromJournalUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new RemovePageFromJournalUseCase_Factory(repositoryProvider);
  }

  public static RemovePageFromJournalUseCase newInstance(DatabaseRepository repository) {
    return new RemovePageFromJournalUseCase(repository);
  }
}
