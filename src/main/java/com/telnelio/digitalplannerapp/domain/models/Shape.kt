/*
 * Holds a page shape's styling and Path list; id and pageId are mutable.
 */
package com.telnelio.digitalplannerapp.domain.models

data class Shape(
    var id: Long = 0,
    var pageId: Long,
    val shapeType: String,
    val shapeColor: String,
    val shapeWeight: Float,
    val shapeOpacity: Int,
    val vector: List<Path>
)
