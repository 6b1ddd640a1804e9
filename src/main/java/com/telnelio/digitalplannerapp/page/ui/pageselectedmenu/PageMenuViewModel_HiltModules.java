/*
 * Registers PageMenuViewModel with Hilt through two Dagger modules: BindsModule binds it into a
 * map of ViewModel entries, and KeyModule adds its key to a set of strings.
 */
package com.telnelio.digitalplannerapp.page.ui.pageselectedmenu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PageMenuViewModel_HiltModules {
  private PageMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.page.ui.pageselectedmenu.PageMenuViewModel")
    public abstract ViewModel binds(PageMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds above, so the set entry and the map key name the
      // same view model.
      return "com.telnelio.digitalplannerapp.page.ui.pageselectedmenu.PageMenuViewModel";
    }
  }
}
