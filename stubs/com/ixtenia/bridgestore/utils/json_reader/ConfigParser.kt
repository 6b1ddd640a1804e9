// Stand-in for the BridgeStore library's config reader (not served): reads the asset bridgestore_config.json.
package com.ixtenia.bridgestore.utils.json_reader

import android.content.Context
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import org.json.JSONObject

object ConfigParser {
    fun parse(context: Context): Pair<Config?, Exception?> = try {
        val products = JSONObject(context.assets.open("bridgestore_config.json").bufferedReader().use { it.readText() })
            .getJSONArray("products")
        Config((0 until products.length()).map {
            val product = products.getJSONObject(it)
            BridgeStoreProductRequest(product.getString("id"), product.getString("type"))
        }) to null
    } catch (e: Exception) {
        null to e
    }
}
