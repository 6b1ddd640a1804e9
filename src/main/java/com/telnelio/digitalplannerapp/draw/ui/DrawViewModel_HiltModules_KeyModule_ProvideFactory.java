/*
 * Exposes KeyModule.provide() as a Dagger factory for the DrawViewModel key string, sharing one
 * lazily created factory instance through a holder class.
 */
package com.telnelio.digitalplannerapp.draw.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DrawViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(DrawViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DrawViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DrawViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
