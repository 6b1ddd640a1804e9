/*
 * Registers JournalsViewModel through two Dagger modules. BindsModule puts the view model into a
 * ViewModel map keyed by its full class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.telnelio.digitalplannerapp.journal.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JournalsViewModel_HiltModules {
  private JournalsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.journal.ui.JournalsViewModel")
    public abstract ViewModel binds(JournalsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telnelio.digitalplannerapp.journal.ui.JournalsViewModel";
    }
  }
}
