// Stand-in for the BridgeStore library's purchase (not served).
package com.ixtenia.bridgestore.domain.products

import com.android.billingclient.api.Purchase

data class BridgeStoreProductPurchase(val products: List<String>, val isPurchased: Boolean) {
    companion object {
        fun from(purchase: Purchase) =
            BridgeStoreProductPurchase(purchase.products, purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
    }
}
