// Stand-in for the BridgeStore library's logger (not served): LogcatLogger writes to logcat.
package com.ixtenia.bridgestore.utils.logger

import android.util.Log

interface LoggerApi {
    suspend fun sendEvent(eventName: String, params: Map<String, String>)
    fun logMessage(tag: String, level: Int, message: String)
}

object LogcatLogger : LoggerApi {
    override suspend fun sendEvent(eventName: String, params: Map<String, String>) {
        Log.i("BridgeStore", "$eventName $params")
    }

    override fun logMessage(tag: String, level: Int, message: String) {
        Log.println(level, tag, message)
    }
}
