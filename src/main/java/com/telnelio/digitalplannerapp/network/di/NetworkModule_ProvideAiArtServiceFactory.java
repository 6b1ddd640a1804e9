/*
 * Builds an AiArtService from a Retrofit client. get takes the Retrofit from its provider and
 * hands it, with the module, to the static provideAiArtService, which calls the module's method.
 * Which Retrofit instance arrives is decided by how the provider was wired, not by this class.
 */
package com.telnelio.digitalplannerapp.network.di;

import com.telnelio.digitalplannerapp.network.services.AiArtService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAiArtServiceFactory implements Factory<AiArtService> {
    private final Provider<Retrofit> retrofitProvider;
    private final NetworkModule module;

    public NetworkModule_ProvideAiArtServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AiArtService get() {
        // The provider is asked on every get, so whether the Retrofit is shared or fresh depends
        // on that provider's scoping.
        return provideAiArtService(this.module, this.retrofitProvider.get());
    }

    public static NetworkModule_ProvideAiArtServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideAiArtServiceFactory(module, retrofitProvider);
    }

    public static AiArtService provideAiArtService(NetworkModule instance, Retrofit retrofit) {
        // A null service from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideAiArtService(retrofit));
    }
}
