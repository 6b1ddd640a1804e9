/*
 * Fills InspirationFragment's storeInteractor field. injectMembers takes a value from the stored
 * provider and passes it to the static injectStoreInteractor. Code that already holds a
 * StoreInteractor can call injectStoreInteractor directly.
 */
package com.telnelio.digitalplannerapp.inspiration.ui;

import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationFragment_MembersInjector implements MembersInjector<InspirationFragment> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public InspirationFragment_MembersInjector(Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  public static MembersInjector<InspirationFragment> create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new InspirationFragment_MembersInjector(storeInteractorProvider);
  }

  @Override
  public void injectMembers(InspirationFragment instance) {
    // Provider.get is called on each injection, so whether fragments share one StoreInteractor
    // depends on the provider that was passed in.
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  public static void injectStoreInteractor(InspirationFragment instance,
      StoreInteractor storeInteractor) {
    instance.storeInteractor = storeInteractor;
  }
}
