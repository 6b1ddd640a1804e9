/*
 * Holds the process-wide store client. init parses the app config, then builds a
 * DependencyProvider and a BridgeStoreClient from it, and getInstance hands that client out
 * afterwards. Callers must run init before getInstance or getDependencyProvider. Until init
 * succeeds, getInstance throws the stored exception.
 */
package com.ixtenia.bridgestore

import android.content.Context
import android.util.Log
import com.ixtenia.bridgestore.di.DependencyProvider
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.utils.json_reader.ConfigParser

object BridgeStore {
    private var instance: BridgeStoreClient? = null
    private var dependencyProvider: DependencyProvider?=null
    private const val TAG = "BridgeStore 1.4.0"

    /**
     * Thrown by getInstance while no client exists. When parsing fails, init replaces it with the
     * parser's own error.
     */
    private var exception: Exception =
        IllegalStateException("Магазин находится в стадии инициализации")

    fun getInstance(): BridgeStoreClient {
        return instance ?: throw exception
    }

    internal fun getDependencyProvider(): DependencyProvider {
        return dependencyProvider!!
    }

    fun init(appContext: Context) {
        Log.d(TAG, "старт инициализации")
        ConfigParser.parse(appContext).let {
            // The parser returns a (config, error) pair, and only a config with no error leads to
            // building the client.
            if (it.second == null && it.first != null) {
                dependencyProvider = DependencyProvider(appContext,
                    it.first!!)

                Log.d(TAG, "конфиг получен: ${it.first}")
                instance =
                    BridgeStoreClientFabric(
                        appContext = appContext,
                        config = it.first!!
                    ).create()
                Log.d(TAG, "инициализация магазина успешно завершена")
            } else {
                exception = it.second!!
                Log.d(TAG, "ошибка при парсинге конфигов, магазин не будет инициализирован")
            }
        }
    }
}
