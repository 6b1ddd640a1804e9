/*
 * Room row for a sticker placed on a page, holding its image, position, scale and rotation.
 */
package com.telnelio.digitalplannerapp.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "sticker",
)
data class StickerEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val assetName: String,
    val imageUri: String,
    val type: String,
    @ColumnInfo(name = "page_id") val pageId: Long,
    val left: Float,
    val top: Float,
    val scaleX: Float,
    val scaleY: Float,
    val rotation: Float
)
