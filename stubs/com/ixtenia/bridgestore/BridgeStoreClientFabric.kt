// Stand-in for the BridgeStore library's client factory (not served): builds the Google Play client.
package com.ixtenia.bridgestore

import android.content.Context
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.platform_impls.GoogleClientImpl

class BridgeStoreClientFabric(private val appContext: Context, private val config: Config) {
    fun create(): BridgeStoreClient = BridgeStore.getDependencyProvider().run {
        GoogleClientImpl(appContext, config.products, networkManager, storageRepository, logger)
    }
}
