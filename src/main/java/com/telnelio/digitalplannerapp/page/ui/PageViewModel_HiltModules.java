/*
 * Registers PageViewModel under its fully qualified class name. BindsModule puts the view model
 * into a ViewModel map keyed by that string, and KeyModule adds the same string to a set of keys.
 * Both strings are identical, and changing one without the other would leave the map and the key
 * set out of step.
 */
package com.telnelio.digitalplannerapp.page.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PageViewModel_HiltModules {
    private PageViewModel_HiltModules() {
    }

    @dagger.Module
    public static abstract class BindsModule {
        @Binds
        @StringKey("com.telnelio.digitalplannerapp.page.ui.PageViewModel")
        @IntoMap
        public abstract ViewModel binds(PageViewModel vm);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        @Provides
        @IntoSet
        public static String provide() {
            // This literal must stay equal to the StringKey on binds above.
            return "com.telnelio.digitalplannerapp.page.ui.PageViewModel";
        }

        private KeyModule() {
        }
    }
}
