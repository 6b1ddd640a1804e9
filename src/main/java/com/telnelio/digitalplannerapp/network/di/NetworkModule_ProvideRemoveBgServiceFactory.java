/*
 * Builds a RemoveBgService from a Retrofit client. get takes the Retrofit from its provider and
 * passes it, with the module, to provideRemoveBgService, which calls the module's method.
 */
package com.telnelio.digitalplannerapp.network.di;

import com.telnelio.digitalplannerapp.network.services.RemoveBgService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRemoveBgServiceFactory implements Factory<RemoveBgService> {
    /**
     * Only a provider is kept, so the Retrofit instance is looked up lazily. Which client is used
     * is fixed by the provider's binding.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final NetworkModule module;

    public NetworkModule_ProvideRemoveBgServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RemoveBgService get() {
        // A fresh provider lookup happens on every get, so a new service may be built per call
        // unless the binding is scoped.
        return provideRemoveBgService(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideRemoveBgServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideRemoveBgServiceFactory(module, retrofitProvider);
    }

    public static RemoveBgService provideRemoveBgService(NetworkModule instance, Retrofit retrofit) {
        // A null service from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoveBgService(retrofit));
    }
}
