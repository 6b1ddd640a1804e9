/*
 * Two coordinate pairs, x1,y1 and x2,y2, serializable with kotlinx.serialization.
 */
package com.telnelio.digitalplannerapp.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class Path(
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float
)
