/*
 * Reports the active network's transport as an integer code: 0 none, 1 mobile, 2 Wi-Fi, 3 VPN.
 * isInternetAvailable treats any nonzero code as connected.
 */
@file:JvmName("DialogsKt")

package com.telnelio.digitalplannerapp.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun isInternetAvailable(context: Context): Boolean {
    return getConnectionType(context) != 0
}

/** Get network type */
fun getConnectionType(context: Context): Int {
    var result = 0 // Returns connection type. 0: none; 1: mobile data; 2: wifi; 3: vpn
    // If the service is null, the let block is skipped and the result stays 0.
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    connectivityManager?.let { cm ->
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return 0

        // Checks run in order, so a network with both Wi-Fi and cellular transports yields 2. VPN
        // is reached only when neither is present.
        result = when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 1
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> 3
            else -> 0
        }
    }

    return result
}
