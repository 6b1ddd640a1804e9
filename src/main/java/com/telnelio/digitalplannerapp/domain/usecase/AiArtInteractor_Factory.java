/*
 * Supplies AiArtInteractor instances to Dagger: the factory holds a provider of AiArtRepository,
 * and get() resolves that provider and hands the repository to newInstance, which calls the
 * interactor's constructor directly.
 */
package com.telnelio.digitalplannerapp.domain.usecase;

import com.telnelio.digitalplannerapp.domain.repository.AiArtRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiArtInteractor_Factory implements Factory<AiArtInteractor> {
  private final Provider<AiArtRepository> repositoryProvider;

  public AiArtInteractor_Factory(Provider<AiArtRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks the provider again and builds a new interactor, so whether the repository is
   * shared depends only on how the provider is bound.
   */
  @Override
  public AiArtInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static AiArtInteractor_Factory create(Provider<AiArtRepository> repositoryProvider) {
    return new AiArtInteractor_Factory(repositoryProvider);
  }

  public static AiArtInteractor newInstance(AiArtRepository repository) {
    return new AiArtInteractor(repository);
  }
}
