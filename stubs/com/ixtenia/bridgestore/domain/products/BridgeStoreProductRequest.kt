// Stand-in for the BridgeStore library's product request (not served): a product id and its Google type ("subs" or "inapp").
package com.ixtenia.bridgestore.domain.products

import com.android.billingclient.api.QueryProductDetailsParams

data class BridgeStoreProductRequest(val id: String, val type: String) {
    fun parseToGoogleProductRequest(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()
}
