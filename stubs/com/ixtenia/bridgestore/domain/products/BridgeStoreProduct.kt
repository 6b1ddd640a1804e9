// Stand-in for the BridgeStore library's product (not served).
package com.ixtenia.bridgestore.domain.products

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

data class BridgeStoreProduct(
    val request: BridgeStoreProductRequest,
    val type: BridgeStoreProductType,
    val details: ProductDetails
) {
    companion object {
        fun from(requests: List<BridgeStoreProductRequest>, details: ProductDetails) = BridgeStoreProduct(
            requests.first { it.id == details.productId },
            if (details.productType == BillingClient.ProductType.SUBS) {
                BridgeStoreProductType.Sub(details.subscriptionOfferDetails.orEmpty().map { offer ->
                    BridgeStoreProductType.Sub.Plan(offer.offerToken, offer.pricingPhases.pricingPhaseList.map {
                        BridgeStoreProductType.Sub.PricingPhase(it.formattedPrice, it.priceAmountMicros, it.billingPeriod)
                    })
                })
            } else BridgeStoreProductType.InApp,
            details
        )
    }
}
