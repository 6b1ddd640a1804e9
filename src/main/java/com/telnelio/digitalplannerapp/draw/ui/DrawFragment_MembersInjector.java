/*
 * Fills the storeInteractor field of an existing DrawFragment: injectMembers resolves the
 * StoreInteractor provider and passes the result to the static injectStoreInteractor, which
 * assigns the field directly.
 */
package com.telnelio.digitalplannerapp.draw.ui;

import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawFragment_MembersInjector implements MembersInjector<DrawFragment> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public DrawFragment_MembersInjector(Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  public static MembersInjector<DrawFragment> create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new DrawFragment_MembersInjector(storeInteractorProvider);
  }

  @Override
  public void injectMembers(DrawFragment instance) {
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  public static void injectStoreInteractor(DrawFragment instance,
      StoreInteractor storeInteractor) {
    // Direct field write, so the field must stay visible from this package; nothing is set on the
    // fragment until injectMembers or this method runs.
    instance.storeInteractor = storeInteractor;
  }
}
