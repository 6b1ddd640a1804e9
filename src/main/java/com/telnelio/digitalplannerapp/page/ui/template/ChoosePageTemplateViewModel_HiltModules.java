/*
 * Registers ChoosePageTemplateViewModel with Hilt through two Dagger modules: BindsModule binds it
 * into a map of ViewModel entries, and KeyModule contributes its key to a set of strings.
 */
package com.telnelio.digitalplannerapp.page.ui.template;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChoosePageTemplateViewModel_HiltModules {
  private ChoosePageTemplateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateViewModel")
    public abstract ViewModel binds(ChoosePageTemplateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must remain identical to the StringKey on binds above, so the set entry and the map key
      // refer to the same view model.
      return "com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateViewModel";
    }
  }
}
