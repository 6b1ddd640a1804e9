// Stand-in for the BridgeStore library's connection status (not served).
package com.ixtenia.bridgestore.domain

sealed class BridgeStoreConnectionStatus {
    data object Starting : BridgeStoreConnectionStatus()
    data object Disconnected : BridgeStoreConnectionStatus()
    data object Ready : BridgeStoreConnectionStatus()
}
