/*
 * Builds NetworkRepositoryImpl objects for Dagger from a single InspirationService provider. get
 * fetches the service and passes it to newInstance, which calls the constructor.
 */
package com.telnelio.digitalplannerapp.data.network;

import com.telnelio.digitalplannerapp.network.services.InspirationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRepositoryImpl_Factory implements Factory<NetworkRepositoryImpl> {
  private final Provider<InspirationService> inspirationServiceProvider;

  public NetworkRepositoryImpl_Factory(Provider<InspirationService> inspirationServiceProvider) {
    this.inspirationServiceProvider = inspirationServiceProvider;
  }

  @Override
  public NetworkRepositoryImpl get() {
    // The provider is queried on every call, and each call builds a new repository around whatever
    // service that call returns.
    return newInstance(inspirationServiceProvider.get());
  }

  public static NetworkRepositoryImpl_Factory create(
      Provider<InspirationService> inspirationServiceProvider) {
    return new NetworkRepositoryImpl_Factory(inspirationServiceProvider);
  }

  public static NetworkRepositoryImpl newInstance(InspirationService inspirationService) {
    return new NetworkRepositoryImpl(inspirationService);
  }
}
