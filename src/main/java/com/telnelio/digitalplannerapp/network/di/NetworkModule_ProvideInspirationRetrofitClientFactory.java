/*
 * Creates a Retrofit client through NetworkModule.provideInspirationRetrofitClient, which needs an
 * Android Context. get reads the Context from its provider and passes it, with the module, to the
 * static helper that makes the module call.
 */
package com.telnelio.digitalplannerapp.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideInspirationRetrofitClientFactory implements Factory<Retrofit> {
    private final Provider<Context> contextProvider;
    private final NetworkModule module;

    public NetworkModule_ProvideInspirationRetrofitClientFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Retrofit get() {
        // Only the Context provider is stored, and the Context is fetched at each get rather than
        // at construction.
        return provideInspirationRetrofitClient(this.module, this.contextProvider.get());
    }

    public static NetworkModule_ProvideInspirationRetrofitClientFactory create(NetworkModule module, Provider<Context> contextProvider) {
        return new NetworkModule_ProvideInspirationRetrofitClientFactory(module, contextProvider);
    }

    public static Retrofit provideInspirationRetrofitClient(NetworkModule instance, Context context) {
        // If the module returns null for this client, a NullPointerException is thrown here.
        return Preconditions.checkNotNullFromProvides(instance.provideInspirationRetrofitClient(context));
    }
}
