// Stand-in for the BridgeStore library's conversions (not served).
package com.ixtenia.bridgestore.utils.extensions

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType

fun Purchase.asBridgeStoreProductPurchase() = BridgeStoreProductPurchase.from(this)

/** A subscription is bought through its first plan. */
fun BridgeStoreProduct.asProductDetailsParams(): BillingFlowParams.ProductDetailsParams =
    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).apply {
        (type as? BridgeStoreProductType.Sub)?.plans?.firstOrNull()?.let { setOfferToken(it.offerToken) }
    }.build()
