/*
 * Supplies UpdatePageUseCase objects to Dagger; get() resolves the held DatabaseRepository
 * provider and newInstance passes the repository into the use case constructor, which callers with
 * a repository at hand can reach directly.
 */
package com.telnelio.digitalplannerapp.domain.usecase.page;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePageUseCase_Factory implements Factory<UpdatePageUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public UpdatePageUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call produces a new use case, asking the provider again rather than reusing an earlier
   * repository or use case.
   */
  @Override
  public UpdatePageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdatePageUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new UpdatePageUseCase_Factory(repositoryProvider);
  }

  public static UpdatePageUseCase newInstance(DatabaseRepository repository) {
    return new UpdatePageUseCase(repository);
  }
}
