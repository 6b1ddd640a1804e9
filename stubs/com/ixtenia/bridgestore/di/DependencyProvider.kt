// Stand-in for the BridgeStore library's dependency provider (not served).
package com.ixtenia.bridgestore.di

import android.content.Context
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgestore.domain.BridgeStoreStorageRepository
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.integrations.BridgeAnalyticsLogger
import com.ixtenia.bridgestore.utils.NetworkManager
import com.ixtenia.bridgestore.utils.logger.LoggerApi
import com.ixtenia.bridgestore.utils.logger.LogcatLogger

class DependencyProvider(context: Context, val config: Config) {
    val networkManager = NetworkManager(context)
    val storageRepository = BridgeStoreStorageRepository()
    val logger: LoggerApi = BridgeAnalyticsLogger(LogcatLogger, BridgeAnalytics.getInstance())
}
