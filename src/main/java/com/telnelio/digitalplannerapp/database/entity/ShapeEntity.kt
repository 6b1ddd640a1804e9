/*
 * Room row for one drawn shape. Its list of paths in vector needs a type converter to be stored.
 */
package com.telnelio.digitalplannerapp.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.telnelio.digitalplannerapp.domain.models.Path

/**
 * The composite key makes an id unique only within a page, so two pages can reuse the same shape
 * id.
 */
@Entity(
    tableName = "shape",
    primaryKeys = ["id", "page_id"],
)
data class ShapeEntity(
    val id: Long,
    @ColumnInfo(name = "page_id") val pageId: Long,
    val shapeType: String,
    val shapeColor: String,
    val shapeWeight: Float,
    val shapeOpacity: Int,
    val vector: List<Path>,
    val isActive: Boolean = true
)
