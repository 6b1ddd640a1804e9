/*
 * Room fills each page row with every shape and every sticker whose page_id matches this row's id,
 * as two separate lists.
 */
package com.telnelio.digitalplannerapp.database.entity.relation

import androidx.room.Relation
import com.telnelio.digitalplannerapp.database.entity.ShapeEntity
import com.telnelio.digitalplannerapp.database.entity.StickerEntity

/**
 * A page with no matching rows gets empty lists.
 */
data class PageAndShapesAndStickersRelation (
    val id: Long,
    val pageTemplateUri: String,
    @Relation(parentColumn = "id", entityColumn = "page_id")
    val shapes: List<ShapeEntity>,
    @Relation(parentColumn = "id", entityColumn = "page_id")
    val stickers: List<StickerEntity>
)
