package com.telnelio.digitalplannerapp.database.entity.relation

import com.telnelio.digitalplannerapp.database.entity.ShapeEntity
import com.telnelio.digitalplannerapp.database.entity.StickerEntity

/**
 * Groups a page's id and template URI with its shapes and stickers.
 */
data class PageAndShapesAndStickersRelation (
    val id: Long,
    val pageTemplateUri: String,
    val shapes: List<ShapeEntity>,
    val stickers: List<StickerEntity>
)
