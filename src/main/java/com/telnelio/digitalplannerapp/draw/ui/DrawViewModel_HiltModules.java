/*
 * Registers DrawViewModel with Dagger through two modules, both keyed by the class's fully
 * qualified name.
 */
package com.telnelio.digitalplannerapp.draw.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrawViewModel_HiltModules {
  private DrawViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds DrawViewModel into a map of ViewModel keyed by its class name; this key matches the
     * string KeyModule adds to its set, so both must change together if the class is renamed or
     * moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.draw.ui.DrawViewModel")
    public abstract ViewModel binds(DrawViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telnelio.digitalplannerapp.draw.ui.DrawViewModel";
    }
  }
}
