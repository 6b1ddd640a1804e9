// Stand-in for the BridgeStore library's config (not served): the products read from the config asset.
package com.ixtenia.bridgestore.domain

import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest

data class Config(val products: List<BridgeStoreProductRequest>)
