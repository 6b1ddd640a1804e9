/*
 * Registers SettingsViewModel with Dagger. BindsModule adds it to a multibound ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that same name to a multibound string set,
 * so both strings must match.
 */
package com.telnelio.digitalplannerapp.settings.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is this SettingsViewModel instance, stored under the class-name key.
     */
    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.settings.ui.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telnelio.digitalplannerapp.settings.ui.SettingsViewModel";
    }
  }
}
