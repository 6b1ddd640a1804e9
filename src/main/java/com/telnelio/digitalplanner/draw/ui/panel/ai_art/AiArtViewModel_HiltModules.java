/*
 * Registers AiArtViewModel under its fully qualified class name in two multibindings. BindsModule
 * maps that name to the view model as a ViewModel, and KeyModule adds the same name to a set of
 * strings. Both strings are identical, so a name taken from the set finds the map entry.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AiArtViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, since it only groups the two
   * modules.
   */
  private AiArtViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel")
    public abstract ViewModel binds(AiArtViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telnelio.digitalplanner.draw.ui.panel.ai_art.AiArtViewModel";
    }
  }
}
