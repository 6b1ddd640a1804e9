// Stand-in for the BridgeStore library's client interface (not served).
package com.ixtenia.bridgestore

import android.app.Activity
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import kotlinx.coroutines.flow.StateFlow

interface BridgeStoreClient {
    val storeConnectionStatus: StateFlow<BridgeStoreConnectionStatus>
    val storeEvents: StateFlow<BridgeStoreEvent>
    val availableProducts: StateFlow<List<BridgeStoreProduct>>
    fun buy(activity: Activity, product: BridgeStoreProduct)
}
