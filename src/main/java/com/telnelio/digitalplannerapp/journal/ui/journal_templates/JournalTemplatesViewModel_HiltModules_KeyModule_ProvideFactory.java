/*
 * Serves the JournalTemplatesViewModel key string from KeyModule as a Dagger Factory.
 * checkNotNullFromProvides makes a null result from provide throw instead of being returned.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JournalTemplatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JournalTemplatesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(JournalTemplatesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Keeps one shared instance of the factory, which has no state. The JVM creates it on the first
   * call to create, so repeated calls return the same object without locking.
   */
  private static final class InstanceHolder {
    private static final JournalTemplatesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JournalTemplatesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
