/*
 * Registers InspirationViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the view model into a String-keyed map of ViewModel. KeyModule adds the same string to a set of
 * keys.
 */
package com.telnelio.digitalplannerapp.inspiration.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InspirationViewModel_HiltModules {
  private InspirationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.inspiration.ui.InspirationViewModel")
    public abstract ViewModel binds(InspirationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The same string as the StringKey on BindsModule.binds.
      return "com.telnelio.digitalplannerapp.inspiration.ui.InspirationViewModel";
    }
  }
}
