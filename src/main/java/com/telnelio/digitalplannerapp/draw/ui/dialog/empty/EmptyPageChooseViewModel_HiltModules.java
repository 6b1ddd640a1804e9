/*
 * Registers EmptyPageChooseViewModel under its fully qualified class name. BindsModule puts it
 * into a ViewModel map keyed by that name, and KeyModule adds the same name to a string set.
 */
package com.telnelio.digitalplannerapp.draw.ui.dialog.empty;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmptyPageChooseViewModel_HiltModules {
  private EmptyPageChooseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the same literal that KeyModule.provide returns, so the two must be changed
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageChooseViewModel")
    public abstract ViewModel binds(EmptyPageChooseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageChooseViewModel";
    }
  }
}
