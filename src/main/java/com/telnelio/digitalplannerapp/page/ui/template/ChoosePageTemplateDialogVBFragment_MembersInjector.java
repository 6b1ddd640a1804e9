/*
 * Injects a StoreInteractor into a ChoosePageTemplateDialogVBFragment that already exists, by
 * assigning the field. Each injectMembers call fetches a value from the provider and hands it to
 * the static injectStoreInteractor. That method can also be called directly to set the field to a
 * given instance.
 */
package com.telnelio.digitalplannerapp.page.ui.template;

import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosePageTemplateDialogVBFragment_MembersInjector implements MembersInjector<ChoosePageTemplateDialogVBFragment> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public ChoosePageTemplateDialogVBFragment_MembersInjector(
      Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  public static MembersInjector<ChoosePageTemplateDialogVBFragment> create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new ChoosePageTemplateDialogVBFragment_MembersInjector(storeInteractorProvider);
  }

  @Override
  public void injectMembers(ChoosePageTemplateDialogVBFragment instance) {
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  public static void injectStoreInteractor(ChoosePageTemplateDialogVBFragment instance,
      StoreInteractor storeInteractor) {
    // Writes the field directly, so storeInteractor in the fragment cannot be private.
    instance.storeInteractor = storeInteractor;
  }
}
