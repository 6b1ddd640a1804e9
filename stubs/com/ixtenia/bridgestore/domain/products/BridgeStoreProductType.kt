// Stand-in for the BridgeStore library's product types (not served).
package com.ixtenia.bridgestore.domain.products

sealed class BridgeStoreProductType {
    data class Sub(
        val plans: List<Plan>,
        val previouslyActive: Boolean = false,
        val purchase: BridgeStoreProductPurchase? = null
    ) : BridgeStoreProductType() {
        data class Plan(val offerToken: String, val pricingPhases: List<PricingPhase>)
        data class PricingPhase(val price: String, val priceAmountMicros: Long, val billingPeriod: String)

        /** A trial: the first plan starts with a free phase, and this subscription was never held. */
        fun isTrialActive() = !previouslyActive && plans.firstOrNull()?.pricingPhases?.firstOrNull()?.priceAmountMicros == 0L

        fun isBought() = purchase?.isPurchased == true
    }

    data object InApp : BridgeStoreProductType()
}
