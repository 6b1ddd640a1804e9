// Stand-in for the BridgeStore library's product and purchase cache (not served): kept in memory.
package com.ixtenia.bridgestore.domain

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class BridgeStoreStorageRepository {
    private val products = MutableStateFlow(listOf<BridgeStoreProduct>())
    private val purchases = MutableStateFlow(listOf<BridgeStoreProductPurchase>())

    /** Each subscription carries the cached purchase of its id, if there is one. */
    fun getCachedAvailableProductsAsFlow(): Flow<List<BridgeStoreProduct>> =
        combine(products, purchases) { products, purchases ->
            products.map { product ->
                val type = product.type
                if (type is BridgeStoreProductType.Sub) {
                    product.copy(type = type.copy(purchase = purchases.firstOrNull { product.request.id in it.products }))
                } else product
            }
        }

    suspend fun renewPurchaseData(purchases: List<BridgeStoreProductPurchase>) {
        this.purchases.value = purchases
    }

    /** Renews the given products by id; cached products missing from the list stay. */
    suspend fun renewAvailableProducts(products: List<BridgeStoreProduct>) {
        this.products.update { cached -> cached.filter { old -> products.none { it.request.id == old.request.id } } + products }
    }
}
