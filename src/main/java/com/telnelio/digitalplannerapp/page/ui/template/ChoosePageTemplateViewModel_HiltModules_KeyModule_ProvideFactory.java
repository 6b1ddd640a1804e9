/*
 * Exposes ChoosePageTemplateViewModel's KeyModule key as a Dagger Factory of String. get delegates
 * to the static provide, which null-checks what the module returns. create returns one shared
 * instance, which InstanceHolder builds the first time that holder class is loaded.
 */
package com.telnelio.digitalplannerapp.page.ui.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChoosePageTemplateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChoosePageTemplateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChoosePageTemplateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChoosePageTemplateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChoosePageTemplateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
