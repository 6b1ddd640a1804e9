/*
 * Fills the storeInteractor field of an already constructed EmptyPageChooseDialogVBFragment from a
 * Provider, so the fragment gets its StoreInteractor after creation rather than through a
 * constructor.
 */
package com.telnelio.digitalplannerapp.draw.ui.dialog.empty;

import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyPageChooseDialogVBFragment_MembersInjector implements MembersInjector<EmptyPageChooseDialogVBFragment> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public EmptyPageChooseDialogVBFragment_MembersInjector(
      Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  public static MembersInjector<EmptyPageChooseDialogVBFragment> create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new EmptyPageChooseDialogVBFragment_MembersInjector(storeInteractorProvider);
  }

  @Override
  public void injectMembers(EmptyPageChooseDialogVBFragment instance) {
    // Calls get() once per injection, so the provider's scoping decides whether fragments share
    // one StoreInteractor.
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  public static void injectStoreInteractor(EmptyPageChooseDialogVBFragment instance,
      StoreInteractor storeInteractor) {
    // A direct field write, so storeInteractor must stay non-private and visible in this package.
    instance.storeInteractor = storeInteractor;
  }
}
