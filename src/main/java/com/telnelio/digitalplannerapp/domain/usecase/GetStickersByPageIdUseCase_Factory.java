/*
 * Creates GetStickersByPageIdUseCase instances for Dagger; the factory keeps one
 * DatabaseRepository provider, get() resolves it on demand, and newInstance does the construction
 * so callers holding a repository directly can skip the provider.
 */
package com.telnelio.digitalplannerapp.domain.usecase;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStickersByPageIdUseCase_Factory implements Factory<GetStickersByPageIdUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public GetStickersByPageIdUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call returns a new use case built from whatever repository the provider yields at that
   * moment, so one factory can hand out many separate use cases.
   */
  @Override
  public GetStickersByPageIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetStickersByPageIdUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new GetStickersByPageIdUseCase_Factory(repositoryProvider);
  }

  public static GetStickersByPageIdUseCase newInstance(DatabaseRepository repository) {
    return new GetStickersByPageIdUseCase(repository);
  }
}
