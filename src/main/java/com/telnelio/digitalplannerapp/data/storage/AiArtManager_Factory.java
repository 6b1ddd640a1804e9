/*
 * Builds AiArtManager objects for Dagger from an Android Context provider. Each get call fetches
 * the context and passes it to newInstance, which calls the AiArtManager constructor and returns a
 * new manager every time.
 */
package com.telnelio.digitalplannerapp.data.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiArtManager_Factory implements Factory<AiArtManager> {
  private final Provider<Context> contextProvider;

  public AiArtManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AiArtManager get() {
    return newInstance(contextProvider.get());
  }

  public static AiArtManager_Factory create(Provider<Context> contextProvider) {
    return new AiArtManager_Factory(contextProvider);
  }

  public static AiArtManager newInstance(Context context) {
    return new AiArtManager(context);
  }
}
