/*
 * Sets the storeInteractor field of an AiArtBottomSheetFragment from a Provider of
 * StoreInteractor. injectMembers asks the provider for a value on each call and passes it to the
 * static injectStoreInteractor. That method writes the field directly, so the field has to stay
 * visible to this package.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art;

import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AiArtBottomSheetFragment_MembersInjector implements MembersInjector<AiArtBottomSheetFragment> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public AiArtBottomSheetFragment_MembersInjector(Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  public static MembersInjector<AiArtBottomSheetFragment> create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new AiArtBottomSheetFragment_MembersInjector(storeInteractorProvider);
  }

  @Override
  public void injectMembers(AiArtBottomSheetFragment instance) {
    // Each injection calls get() again. Whether every fragment gets the same StoreInteractor
    // depends on how the provider is scoped.
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  public static void injectStoreInteractor(AiArtBottomSheetFragment instance,
      StoreInteractor storeInteractor) {
    // Plain assignment with no null check, so whatever the provider returned is stored as is.
    instance.storeInteractor = storeInteractor;
  }
}
