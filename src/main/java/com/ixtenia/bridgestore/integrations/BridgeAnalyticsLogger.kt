/*
 * Adapts the analytics client to LoggerApi: events go to BridgeAnalyticsClient, while plain log
 * messages pass unchanged to the wrapped default logger.
 */
package com.ixtenia.bridgestore.integrations

import com.ixtenia.bridgeanalytics.BridgeAnalyticsClient
import com.ixtenia.bridgestore.utils.logger.LoggerApi

class BridgeAnalyticsLogger(
    private val defaultLogger: LoggerApi,
    private val instance: BridgeAnalyticsClient
) : LoggerApi {
    override suspend fun sendEvent(eventName: String, params: Map<String, String>) {
        instance.logEvent(eventName, params)
    }
    override fun logMessage(tag: String, level: Int, message: String) {
        defaultLogger.logMessage(tag, level,message)
    }
}
