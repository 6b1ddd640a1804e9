/*
 * Supplies a Retrofit client by calling NetworkModule.provideAiArtRetrofitClient. The instance get
 * and the static helper both end in that one module call, so callers can use either form.
 */
package com.telnelio.digitalplannerapp.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAiArtRetrofitClientFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    public NetworkModule_ProvideAiArtRetrofitClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return provideAiArtRetrofitClient(this.module);
    }

    public static NetworkModule_ProvideAiArtRetrofitClientFactory create(NetworkModule module) {
        return new NetworkModule_ProvideAiArtRetrofitClientFactory(module);
    }

    public static Retrofit provideAiArtRetrofitClient(NetworkModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a missing client fails here instead of at a later consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideAiArtRetrofitClient());
    }
}
