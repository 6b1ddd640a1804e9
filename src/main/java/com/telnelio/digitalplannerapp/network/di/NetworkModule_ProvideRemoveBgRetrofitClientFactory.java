/*
 * Supplies a Retrofit client by calling NetworkModule.provideRemoveBgRetrofitClient. The instance
 * get and the static helper both lead to that single module call.
 */
package com.telnelio.digitalplannerapp.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRemoveBgRetrofitClientFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    public NetworkModule_ProvideRemoveBgRetrofitClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return provideRemoveBgRetrofitClient(this.module);
    }

    public static NetworkModule_ProvideRemoveBgRetrofitClientFactory create(NetworkModule module) {
        return new NetworkModule_ProvideRemoveBgRetrofitClientFactory(module);
    }

    public static Retrofit provideRemoveBgRetrofitClient(NetworkModule instance) {
        // checkNotNullFromProvides turns a null return from the module into an immediate
        // NullPointerException rather than passing it on.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoveBgRetrofitClient());
    }
}
