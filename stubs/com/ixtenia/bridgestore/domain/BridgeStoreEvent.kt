// Stand-in for the BridgeStore library's store events (not served).
package com.ixtenia.bridgestore.domain

import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase

sealed class BridgeStoreEvent {
    data object WaitingForConnection : BridgeStoreEvent()
    data object RequestingProducts : BridgeStoreEvent()
    data object ReceivedProducts : BridgeStoreEvent()
    data object ProductsRequestError : BridgeStoreEvent()
    data object InBillingFlow : BridgeStoreEvent()
    data object ProductsStatusesUpdated : BridgeStoreEvent()
    data object PaymentCancel : BridgeStoreEvent()
    data class PaymentSuccess(val purchases: List<BridgeStoreProductPurchase>) : BridgeStoreEvent()
    data class PaymentError(val message: String) : BridgeStoreEvent()
}
