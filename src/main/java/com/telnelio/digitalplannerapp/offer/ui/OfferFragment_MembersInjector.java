/*
 * Fills an OfferFragment's storeInteractor and analyticsHelper fields after the fragment already
 * exists. injectMembers pulls one value from each provider and writes it through the static
 * setters, which can also be called on their own. Each injectMembers call asks both providers
 * anew.
 */
package com.telnelio.digitalplannerapp.offer.ui;

import com.telnelio.digitalplannerapp.analytics.AnalyticsHelper;
import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferFragment_MembersInjector implements MembersInjector<OfferFragment> {
    private final Provider<StoreInteractor> storeInteractorProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public OfferFragment_MembersInjector(Provider<StoreInteractor> storeInteractorProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.storeInteractorProvider = storeInteractorProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static MembersInjector<OfferFragment> create(Provider<StoreInteractor> storeInteractorProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new OfferFragment_MembersInjector(storeInteractorProvider, analyticsHelperProvider);
    }

    @Override
    public void injectMembers(OfferFragment instance) {
        // Both values come straight from the providers at injection time. Anything the fragment
        // does with them before this call sees unset fields.
        injectStoreInteractor(instance, this.storeInteractorProvider.get());
        injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
    }

    public static void injectStoreInteractor(OfferFragment instance, StoreInteractor storeInteractor) {
        // A direct write from another class in the same package, so the fragment's storeInteractor
        // field must not be private for this to compile.
        instance.storeInteractor = storeInteractor;
    }

    public static void injectAnalyticsHelper(OfferFragment instance, AnalyticsHelper analyticsHelper) {
        // Same direct field write as above, so analyticsHelper on the fragment must also stay
        // non-private.
        instance.analyticsHelper = analyticsHelper;
    }
}
