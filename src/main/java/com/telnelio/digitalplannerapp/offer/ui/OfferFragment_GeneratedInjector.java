/*
 * Declares the hook through which an OfferFragment receives its injected dependencies.
 */
package com.telnelio.digitalplannerapp.offer.ui;

public interface OfferFragment_GeneratedInjector {
    void injectOfferFragment(OfferFragment offerFragment);
}
