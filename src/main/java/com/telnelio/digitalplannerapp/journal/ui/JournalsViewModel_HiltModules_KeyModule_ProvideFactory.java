/*
 * Supplies the JournalsViewModel key string from KeyModule as a Dagger Factory.
 * checkNotNullFromProvides throws if provide returns null.
 */
package com.telnelio.digitalplannerapp.journal.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JournalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JournalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JournalsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared instance of the factory, which has no state. The JVM creates it when create
   * first touches this class, so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final JournalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JournalsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
