/*
 * Fills MainActivity's storeInteractor and analyticsHelper fields from two Dagger providers.
 * injectMembers asks each provider for a value and passes it to a static setter that writes the
 * field directly, so those fields must be reachable from this package.
 */
package com.telnelio.digitalplannerapp.ui;

import com.telnelio.digitalplannerapp.analytics.AnalyticsHelper;
import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public MainActivity_MembersInjector(Provider<StoreInteractor> storeInteractorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MainActivity_MembersInjector(storeInteractorProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Both providers are queried on every injectMembers call, the store interactor first, so each
    // injection receives whatever instances the bindings supply at that moment.
    injectStoreInteractor(instance, storeInteractorProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  /**
   * The static setters allow a single field to be assigned without building this injector.
   */
  public static void injectStoreInteractor(MainActivity instance,
      StoreInteractor storeInteractor) {
    instance.storeInteractor = storeInteractor;
  }

  public static void injectAnalyticsHelper(MainActivity instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
