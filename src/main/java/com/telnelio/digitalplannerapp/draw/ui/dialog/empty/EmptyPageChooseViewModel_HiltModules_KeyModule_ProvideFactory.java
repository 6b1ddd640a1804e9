/*
 * Supplies the view model's class-name key from KeyModule.provide, wrapped in a not-null check,
 * through one lazily created shared factory.
 */
package com.telnelio.digitalplannerapp.draw.ui.dialog.empty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyPageChooseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmptyPageChooseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null, instead of letting a null enter the set.
    return Preconditions.checkNotNullFromProvides(EmptyPageChooseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EmptyPageChooseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmptyPageChooseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
