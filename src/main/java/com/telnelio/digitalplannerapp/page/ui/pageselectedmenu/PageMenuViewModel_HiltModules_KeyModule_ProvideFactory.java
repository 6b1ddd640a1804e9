/*
 * Exposes PageMenuViewModel's KeyModule key as a Dagger Factory of String. get forwards to the
 * static provide, which null-checks the module's result. create always returns the single instance
 * held by InstanceHolder, which is built when that class is first loaded.
 */
package com.telnelio.digitalplannerapp.page.ui.pageselectedmenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PageMenuViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PageMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
