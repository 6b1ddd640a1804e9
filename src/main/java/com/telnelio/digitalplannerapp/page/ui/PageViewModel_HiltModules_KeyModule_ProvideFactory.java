/*
 * Supplies the PageViewModel key string by calling KeyModule.provide. The factory holds no state,
 * so a single shared instance serves every caller.
 */
package com.telnelio.digitalplannerapp.page.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    /**
     * The nested holder defers creating INSTANCE until create first touches it, and JVM class
     * initialization makes that one-time setup thread-safe.
     */
    private static final class InstanceHolder {
        private static final PageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static PageViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // A null key would throw a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(PageViewModel_HiltModules.KeyModule.provide());
    }
}
