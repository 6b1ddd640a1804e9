/*
 * Registers ChooseJournalViewModel under its fully qualified class name. BindsModule puts the
 * instance into a string-keyed ViewModel map. KeyModule adds the same name to a string set.
 */
package com.telnelio.digitalplannerapp.choose_journal.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseJournalViewModel_HiltModules {
  private ChooseJournalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.choose_journal.ui.ChooseJournalViewModel")
    public abstract ViewModel binds(ChooseJournalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same text used as the map key in BindsModule, so the set entry and the map key
     * match.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.telnelio.digitalplannerapp.choose_journal.ui.ChooseJournalViewModel";
    }
  }
}
