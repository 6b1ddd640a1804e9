/*
 * Exposes KeyModule.provide() as a Factory of String and rejects a null result through
 * checkNotNullFromProvides. The factory holds no state, so create() returns one shared instance
 * held by a nested class.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiArtViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AiArtViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AiArtViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The instance is built the first time create() touches InstanceHolder, and class
     * initialization runs this only once even under concurrent calls.
     */
    private static final AiArtViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AiArtViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
