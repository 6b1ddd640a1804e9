/*
 * Supplies UpdateStickerUseCase objects to Dagger by resolving a DatabaseRepository provider in
 * get() and passing the repository to newInstance, which constructs the use case and can be called
 * directly when a repository is already at hand.
 */
package com.telnelio.digitalplannerapp.domain.usecase;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStickerUseCase_Factory implements Factory<UpdateStickerUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public UpdateStickerUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the provider on each call rather than once at construction, so a new use case is
   * returned every time.
   */
  @Override
  public UpdateStickerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateStickerUseCase_Factory create(
      Provider<DatabaseRepository> repositoryProvider) {
    return new UpdateStickerUseCase_Factory(repositoryProvider);
  }

  public static UpdateStickerUseCase newInstance(DatabaseRepository repository) {
    return new UpdateStickerUseCase(repository);
  }
}
