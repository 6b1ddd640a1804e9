/*
 * Supplies the view model's key string by calling KeyModule.provide and rejecting null. The
 * factory holds no state, so create always returns one shared instance.
 */
package com.telnelio.digitalplannerapp.choose_journal.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseJournalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseJournalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseJournalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays building the shared instance until create is first called, and Java
   * class initialization builds it only once.
   */
  private static final class InstanceHolder {
    private static final ChooseJournalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseJournalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
