/*
 * Declares the store contract: purchase, trial and cancellation state, the product list, starting
 * a purchase from an Activity, and whether the store is enabled. Purchase state and products are
 * offered both as suspend calls and as Flows.
 */
package com.telnelio.monetization

import android.app.Activity
import com.telnelio.monetization.domain.StoreProduct
import kotlinx.coroutines.flow.Flow

interface StoreInteractor {
    suspend fun isPurchased(): Boolean
    val isPurchased: Flow<Boolean>
    suspend fun isTrialActive(): Boolean
    fun isTrialAvailable(): Flow<Boolean>
    fun isCancelled(): Flow<Boolean>
    val products: Flow<List<StoreProduct>>
    suspend fun getProducts(): List<StoreProduct>
    fun buy(activity: Activity, productId: String): Boolean
    fun buy(activity: Activity, product: StoreProduct): Boolean
    fun getStoreEnable(): Flow<Boolean>
}
