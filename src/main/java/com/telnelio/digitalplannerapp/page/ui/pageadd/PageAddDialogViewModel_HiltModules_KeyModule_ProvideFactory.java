/*
 * Exposes KeyModule's class-name key as a Dagger Factory of String. get delegates to the static
 * provide, which passes the module's return value through a null check. create hands back one
 * shared instance, built when InstanceHolder is first loaded.
 */
package com.telnelio.digitalplannerapp.page.ui.pageadd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageAddDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageAddDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PageAddDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PageAddDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageAddDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
