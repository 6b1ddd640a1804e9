/*
 * Creates GetStickerUseCase instances for Dagger by resolving the held DatabaseRepository provider
 * and handing the result to newInstance, which is the only place the use case constructor is
 * called.
 */
package com.telnelio.digitalplannerapp.domain.usecase;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStickerUseCase_Factory implements Factory<GetStickerUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public GetStickerUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Never caches: each call resolves the provider again and returns a new use case, so sharing of
   * the repository depends on the provider's binding.
   */
  @Override
  public GetStickerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetStickerUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new GetStickerUseCase_Factory(repositoryProvider);
  }

  public static GetStickerUseCase newInstance(DatabaseRepository repository) {
    return new GetStickerUseCase(repository);
  }
}
