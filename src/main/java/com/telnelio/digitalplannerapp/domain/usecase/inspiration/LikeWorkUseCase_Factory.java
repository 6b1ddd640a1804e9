/*
 * Supplies LikeWorkUseCase objects to Dagger; get() resolves the held NetworkRepository provider
 * and newInstance feeds that repository to the use case constructor, which can also be used
 * without a provider.
 */
package com.telnelio.digitalplannerapp.domain.usecase.inspiration;

import com.telnelio.digitalplannerapp.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeWorkUseCase_Factory implements Factory<LikeWorkUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  public LikeWorkUseCase_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Returns a new use case on each call, built around whatever repository the provider returns
   * then, so the factory itself keeps no instance.
   */
  @Override
  public LikeWorkUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static LikeWorkUseCase_Factory create(Provider<NetworkRepository> repositoryProvider) {
    return new LikeWorkUseCase_Factory(repositoryProvider);
  }

  public static LikeWorkUseCase newInstance(NetworkRepository repository) {
    return new LikeWorkUseCase(repository);
  }
}
