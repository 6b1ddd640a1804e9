/*
 * Logs analytics events through the BridgeAnalytics singleton, first writing the event and its
 * parameters to Logcat at warning level. The overloads take zero to three key-value pairs, put
 * them into a new HashMap and send it with the event name.
 */
package com.telnelio.digitalplannerapp.analytics

import android.util.Log
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import javax.inject.Inject

class AnalyticsHelper @Inject constructor() {

    fun logEvent(event: String) {
        Log.w("EVENTS", "event = ${event}")
        // The instance is fetched on every call; BridgeAnalytics.init in App.onCreate runs before
        // this.
        BridgeAnalytics.getInstance().logEvent(event)
    }

    fun logEvent(event: String, key: String, value: String) {
        Log.w("EVENTS", "event = ${event}; key = ${key}; value = ${value}")
        val l = hashMapOf<String, String>()
        l[key] = value
        BridgeAnalytics.getInstance().logEvent(event, l)
    }

    fun logEvent(event: String, key1: String, value1: String, key2: String, value2: String) {
        Log.w(
            "EVENTS",
            "event = ${event}; key1 = ${key1}; value1 = ${value1}; key2 = ${key2}; value2 = ${value2}"
        )
        val l = hashMapOf<String, String>()
        // If key1 equals key2, value2 overwrites value1 and only one pair is sent.
        l[key1] = value1
        l[key2] = value2
        BridgeAnalytics.getInstance().logEvent(event, l)
    }

    fun logEvent(
        event: String,
        key1: String,
        value1: String,
        key2: String,
        value2: String,
        key3: String,
        value3: String
    ) {
        Log.w(
            "EVENTS",
            "event = ${event}; key1 = ${key1}; value1 = ${value1}; key2 = ${key2}; value2 = ${value2}; key3 = ${key3}; value3 = ${value3}"
        )
        val l = hashMapOf<String, String>()
        l[key1] = value1
        l[key2] = value2
        l[key3] = value3
        BridgeAnalytics.getInstance().logEvent(event, l)
    }
}
