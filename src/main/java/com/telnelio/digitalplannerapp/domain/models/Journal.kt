/*
 * Serializable journal with a name, asset name and page ids.
 */
package com.telnelio.digitalplannerapp.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class Journal (
    val id: Long = 0,
    val assetName: String,
    val name: String,
    val pages: List<Long>
)
