/*
 * Supplies the view model key string from KeyModule.provide, through one shared factory object.
 */
package com.telnelio.digitalplannerapp.inspiration.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InspirationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InspirationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null, so callers never receive a null key.
    return Preconditions.checkNotNullFromProvides(InspirationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, which makes the single
   * object lazy.
   */
  private static final class InstanceHolder {
    private static final InspirationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspirationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
