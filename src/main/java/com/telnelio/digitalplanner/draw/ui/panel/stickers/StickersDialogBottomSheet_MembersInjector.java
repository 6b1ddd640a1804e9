/*
 * Fills the storeInteractor field of a StickersDialogBottomSheet from a Provider of
 * StoreInteractor. injectMembers draws a value from the provider each time and passes it to the
 * static injectStoreInteractor. That method assigns the field directly, so the field has to stay
 * accessible from this package.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers;

import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickersDialogBottomSheet_MembersInjector implements MembersInjector<StickersDialogBottomSheet> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public StickersDialogBottomSheet_MembersInjector(
      Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  public static MembersInjector<StickersDialogBottomSheet> create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new StickersDialogBottomSheet_MembersInjector(storeInteractorProvider);
  }

  @Override
  public void injectMembers(StickersDialogBottomSheet instance) {
    // Each injected sheet triggers one provider get(). Whether sheets share an instance depends
    // entirely on the provider's scoping.
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  public static void injectStoreInteractor(StickersDialogBottomSheet instance,
      StoreInteractor storeInteractor) {
    // There is no null check, so the provider's result is stored unchanged.
    instance.storeInteractor = storeInteractor;
  }
}
