/*
 * Hides the draw screen's premium button while the store reports a purchase, and shows it when the
 * store reports none.
 */
package com.telnelio.digitalplannerapp.draw.ui

import androidx.core.view.isGone

internal class PurchaseObserver(private val fragment: DrawFragment) {

    suspend fun observe() {
        fragment.storeInteractor.isPurchased.collect {
            with(fragment.viewBinding) {
                drawPremiumImageButton.isGone = it
            }
        }
    }
}
