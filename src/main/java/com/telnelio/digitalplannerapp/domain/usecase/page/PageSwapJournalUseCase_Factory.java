/*
 * Creates PageSwapJournalUseCase instances for Dagger; create or the constructor keeps a
 * DatabaseRepository provider, get() resolves it on demand, and newInstance performs the
 * construction so a repository can also be passed in directly.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageSwapJournalUseCase_Factory implements Factory<PageSwapJournalUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public PageSwapJournalUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No instance is kept between calls: the provider is asked each time and a new use case wrapping
   * that repository is returned.
   */
  @Override
  public PageSwapJournalUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static PageSwapJournalUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new PageSwapJournalUseCase_Factory(repositoryProvider);
  }

  public static PageSwapJournalUseCase newInstance(DatabaseRepository repository) {
    return new PageSwapJournalUseCase(repository);
  }
}
