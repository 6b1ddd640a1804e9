/*
 * Adapts the BridgeStore client's product and connection state to the StoreInteractor interface.
 * The Flow members map the client's flows whenever they are collected, while the suspend and buy
 * methods read the client's current value once. Only subscription (Sub) products become
 * StoreProduct entries, and all other product types are dropped.
 */
package com.telnelio.monetization.bridgestore_impl

import android.app.Activity
import android.util.Log

import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.bridgestore.BridgeStoreClient
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.telnelio.monetization.StoreInteractor
import com.telnelio.monetization.domain.StoreProduct

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BridgeStoreImpl @Inject constructor(): StoreInteractor {

    /**
     * This is a getter, so every use calls BridgeStore.getInstance() again and no instance is kept
     * here.
     */
    private val client: BridgeStoreClient get() =  BridgeStore.getInstance()

    /**
     * Built once at construction, so the client must already be available when this class is
     * created. It emits true only for the Ready status.
     */
    private val storeEnable: Flow<Boolean> = client.storeConnectionStatus.map {
        Log.d("StoreStatus", it.toString())
        it is BridgeStoreConnectionStatus.Ready
    }

    override fun getStoreEnable(): Flow<Boolean> = storeEnable

    override val products: Flow<List<StoreProduct>>
        get() = client.availableProducts.map { products ->
            products.mapNotNull { product ->
                val type = product.type
                if (type is BridgeStoreProductType.Sub) {
                    val pricingPhases = type.plans.firstOrNull()?.pricingPhases
                    // With an active trial the price is taken from the last pricing phase
                    val price = if (type.isTrialActive()) {
                        pricingPhases?.lastOrNull()?.price
                    } else {
                        pricingPhases?.firstOrNull()?.price
                    }
                    StoreProduct(product.request.id, price ?: "", type.isTrialActive()).also {
                        Log.d("TEST", it.toString()) }
                } else null
            }
        }

    override fun isTrialAvailable(): Flow<Boolean> {
        return products.map {
            // all() on an empty list is true, so with no subscription products this emits true.
            it.all { it.isTrial }
        }
    }

    override val isPurchased: Flow<Boolean>
        get() = client.availableProducts.map { list ->
            list.map { it.type }.filterIsInstance<BridgeStoreProductType.Sub>().any { sub -> sub.isBought() }
        }

    override fun isCancelled(): Flow<Boolean> {
        return client.storeEvents.map {
            // Emits true for each PaymentCancel event and false for every other event.
            it == BridgeStoreEvent.PaymentCancel
        }
    }

    override suspend fun getProducts(): List<StoreProduct> {
        // Unlike the products flow, this always takes the first pricing phase, even during a
        // trial. The two prices can therefore differ.
        return client.availableProducts.value.mapNotNull { product ->
            val type = product.type
            if (type is BridgeStoreProductType.Sub) {
                StoreProduct(
                    product.request.id,
                    type.plans.firstOrNull()?.pricingPhases?.firstOrNull()?.price ?: "",
                    type.isTrialActive()
                )
            } else null
        }
    }

    /**
     * Also true when there are no subscription products.
     */
    override suspend fun isTrialActive(): Boolean = getProducts().all { it.isTrial }

    override suspend fun isPurchased(): Boolean {
        return client.availableProducts.value
            .map { it.type }
            .filterIsInstance<BridgeStoreProductType.Sub>()
            .any { it.isBought() }
    }

    override fun buy(activity: Activity, product: StoreProduct): Boolean {
        val product = client.availableProducts.value.firstOrNull { it.request.id == product.productId }
        // Returns false without buying if the id is not among the current products or the store is
        // not Ready. A true result means only that the purchase was started.
        if (product != null && client.storeConnectionStatus.value == BridgeStoreConnectionStatus.Ready) {
            client.buy(activity, product)
            return true
        }
        return false
    }

    /**
     * Same lookup and Ready check as the other overload, but keyed by a raw id.
     */
    override fun buy(activity: Activity, productId: String): Boolean {
        val product = client.availableProducts.value.firstOrNull { it.request.id == productId }
        if (product != null && client.storeConnectionStatus.value == BridgeStoreConnectionStatus.Ready) {
            client.buy(activity, product)
            return true
        }
        return false
    }
}
