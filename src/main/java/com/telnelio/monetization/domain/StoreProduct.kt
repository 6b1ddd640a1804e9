/*
 * Describes one store product by its identifier, its price kept as a String, and a trial flag.
 */
package com.telnelio.monetization.domain

data class StoreProduct(
    val productId: String,
    val price: String,
    val isTrial: Boolean
)
