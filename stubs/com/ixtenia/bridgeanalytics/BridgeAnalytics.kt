// Stand-in for the BridgeAnalytics library (not served): events are recorded locally, in BridgeAnalyticsClient.events.
package com.ixtenia.bridgeanalytics

import android.app.Activity
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

object BridgeAnalytics {
    private var instance: BridgeAnalyticsClient? = null

    fun init(context: Context) {
        instance = BridgeAnalyticsClient()
    }

    /** The stand-in sends no system events of its own. */
    fun enableSystemEvents(context: Context, activity: KClass<out Activity>) {}

    fun getInstance(): BridgeAnalyticsClient = instance ?: throw IllegalStateException("BridgeAnalytics.init was not called")
}

class BridgeAnalyticsClient {
    /** Every logged event with its parameters, oldest first. */
    val events = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()

    fun logEvent(event: String) = logEvent(event, emptyMap())

    fun logEvent(event: String, params: Map<String, String>) {
        events += event to params.toMap()
    }
}
