/*
 * Supplies DeleteStickerUseCase objects to Dagger: create wraps a DatabaseRepository provider,
 * get() resolves it, and newInstance passes the repository into the use case constructor, which
 * can also be called without any provider.
 */
package com.telnelio.digitalplannerapp.domain.usecase;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteStickerUseCase_Factory implements Factory<DeleteStickerUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public DeleteStickerUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on every call; only the repository comes from the provider, so any
   * sharing of it is decided by that provider's binding.
   */
  @Override
  public DeleteStickerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteStickerUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new DeleteStickerUseCase_Factory(repositoryProvider);
  }

  public static DeleteStickerUseCase newInstance(DatabaseRepository repository) {
    return new DeleteStickerUseCase(repository);
  }
}
