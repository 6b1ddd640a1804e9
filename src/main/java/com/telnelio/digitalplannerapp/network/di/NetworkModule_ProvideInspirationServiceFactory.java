/*
 * Produces an InspirationService from a Retrofit client. get pulls the Retrofit from its provider
 * and forwards it, with the module, to provideInspirationService, which calls the module's method.
 */
package com.telnelio.digitalplannerapp.network.di;

import com.telnelio.digitalplannerapp.network.services.InspirationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInspirationServiceFactory implements Factory<InspirationService> {
    /**
     * The Retrofit provider is held as-is and queried per get. Which client it yields depends on
     * the provider's binding, not on this class.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final NetworkModule module;

    public NetworkModule_ProvideInspirationServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public InspirationService get() {
        // Each call resolves the provider again, so repeated gets may produce distinct services
        // unless the binding is scoped.
        return provideInspirationService(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideInspirationServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideInspirationServiceFactory(module, retrofitProvider);
    }

    public static InspirationService provideInspirationService(NetworkModule instance, Retrofit retrofit) {
        // A null service from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideInspirationService(retrofit));
    }
}
