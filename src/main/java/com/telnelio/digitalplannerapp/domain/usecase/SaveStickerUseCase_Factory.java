/*
 * Supplies SaveStickerUseCase objects through Dagger's Factory interface: get() pulls a
 * DatabaseRepository from the stored provider and forwards it to newInstance, which invokes the
 * use case constructor.
 */
package com.telnelio.digitalplannerapp.domain.usecase;

import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveStickerUseCase_Factory implements Factory<SaveStickerUseCase> {
  private final Provider<DatabaseRepository> repositoryProvider;

  public SaveStickerUseCase_Factory(Provider<DatabaseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case is made per call; the repository passed in may or may not be shared, depending
   * on how its provider is scoped.
   */
  @Override
  public SaveStickerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveStickerUseCase_Factory create(Provider<DatabaseRepository> repositoryProvider) {
    return new SaveStickerUseCase_Factory(repositoryProvider);
  }

  public static SaveStickerUseCase newInstance(DatabaseRepository repository) {
    return new SaveStickerUseCase(repository);
  }
}
