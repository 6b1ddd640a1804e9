/*
 * Creates GetWorksUseCase instances for Dagger from a NetworkRepository: the provider is stored by
 * the constructor or create, resolved in get(), and the result handed to newInstance for
 * construction.
 */
package com.telnelio.digitalplannerapp.domain.usecase.inspiration;

import com.telnelio.digitalplannerapp.domain.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWorksUseCase_Factory implements Factory<GetWorksUseCase> {
  private final Provider<NetworkRepository> nRepositoryProvider;

  public GetWorksUseCase_Factory(Provider<NetworkRepository> nRepositoryProvider) {
    this.nRepositoryProvider = nRepositoryProvider;
  }

  /**
   * Every call builds a new use case; the provider is queried again each time, so sharing of the
   * network repository rests with its binding.
   */
  @Override
  public GetWorksUseCase get() {
    return newInstance(nRepositoryProvider.get());
  }

  public static GetWorksUseCase_Factory create(Provider<NetworkRepository> nRepositoryProvider) {
    return new GetWorksUseCase_Factory(nRepositoryProvider);
  }

  public static GetWorksUseCase newInstance(NetworkRepository nRepository) {
    return new GetWorksUseCase(nRepository);
  }
}
