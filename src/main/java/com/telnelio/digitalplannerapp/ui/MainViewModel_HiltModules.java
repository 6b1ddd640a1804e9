/*
 * Registers MainViewModel with Dagger. BindsModule places it in a multibound ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that identical name to a multibound string
 * set.
 */
package com.telnelio.digitalplannerapp.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must stay identical to the one KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.ui.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telnelio.digitalplannerapp.ui.MainViewModel";
    }
  }
}
