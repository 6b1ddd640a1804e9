/*
 * Registers StickerViewModel twice under its fully qualified class name. BindsModule puts the view
 * model into a String-keyed map of ViewModel, and KeyModule adds the same name to a set of
 * strings. Because the two strings are identical, a name from the set finds the map entry.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StickerViewModel_HiltModules {
  private StickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplanner.draw.ui.panel.stickers.StickerViewModel")
    public abstract ViewModel binds(StickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telnelio.digitalplanner.draw.ui.panel.stickers.StickerViewModel";
    }
  }
}
