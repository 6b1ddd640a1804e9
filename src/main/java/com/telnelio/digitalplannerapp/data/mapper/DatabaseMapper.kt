/*
 * Converts between database entities and domain models in both directions with extension
 * functions, one pair per type for journals, stickers, shapes, pages and text boxes, plus a
 * one-way read of a page joined with its shapes and stickers. Most fields are copied straight
 * across; the exceptions are a 0 default for a missing page update time and the Long to Int
 * narrowing of text coordinates.
 */
package com.telnelio.digitalplannerapp.data.mapper

import com.telnelio.digitalplannerapp.database.entity.JournalEntity
import com.telnelio.digitalplannerapp.database.entity.PageEntity
import com.telnelio.digitalplannerapp.database.entity.ShapeEntity
import com.telnelio.digitalplannerapp.database.entity.StickerEntity
import com.telnelio.digitalplannerapp.database.entity.TextEntity
import com.telnelio.digitalplannerapp.database.entity.relation.PageAndShapesAndStickersRelation
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.models.PageCompleteDrawModel
import com.telnelio.digitalplannerapp.domain.models.Shape
import com.telnelio.digitalplannerapp.domain.models.Sticker
import com.telnelio.digitalplannerapp.domain.models.Text

fun JournalEntity.toDomainModel(): Journal {
    return Journal(this.id, this.assetName, this.name, this.pages)
}

fun Journal.toEntityModel(): JournalEntity {
    return JournalEntity(this.id, this.assetName, this.name, this.pages)
}

fun StickerEntity.toDomainModel(): Sticker {
    return Sticker(
        this.id, this.assetName, this.imageUri, this.type, this.pageId,
        this.left, this.top, this.rotation, this.scaleX, this.scaleY
    )
}

fun Sticker.toEntityModel(): StickerEntity {
    return StickerEntity(
        this.id,
        this.assetName,
        this.imageUri,
        this.type,
        this.pageId,
        this.leftX,
        this.topY,
        this.scaleX,
        this.scaleY,
        this.rotation
    )
}

fun ShapeEntity.toDomainModel(): Shape {
    return Shape(
        id = this.id,
        pageId = this.pageId,
        shapeType = this.shapeType,
        shapeColor = this.shapeColor,
        shapeWeight = this.shapeWeight,
        shapeOpacity = this.shapeOpacity,
        vector = this.vector
    )
}

fun Shape.toEntityModel(): ShapeEntity {
    return ShapeEntity(
        id = this.id,
        pageId = this.pageId,
        shapeType = this.shapeType,
        shapeColor = this.shapeColor,
        shapeWeight = this.shapeWeight,
        shapeOpacity = this.shapeOpacity,
        vector = this.vector
    )
}

fun Page.toEntityModel(): PageEntity {
    return PageEntity(this.id, this.pageTemplateUri, this.miniatureImageSrc, this.lastUpdateTime , this.journalId)
}

/**
 * A null lastUpdateTime in the database becomes 0 here, so a page saved without an update time
 * reads back as 0.
 */
fun PageEntity.toDomainModel(): Page {
    return Page(
        id = this.id,
        pageTemplateUri = this.pageTemplateUri,
        miniatureImageSrc = this.miniatureImageSrc,
        lastUpdateTime = this.lastUpdateTime ?: 0,
        journalId = this.journalId
    )
}

/**
 * id comes from the relation's own id; each child list is mapped element by element, so empty
 * lists stay empty.
 */
fun PageAndShapesAndStickersRelation.toDomainModel(): PageCompleteDrawModel {
    return PageCompleteDrawModel(
        id = this.id,
        pageTemplateUri = this.pageTemplateUri,
        shapes = this.shapes.map { it.toDomainModel() },
        stickers = this.stickers.map { it.toDomainModel() }
    )
}

/**
 * Coordinates are stored as Long and narrowed with toInt, which keeps only the low 32 bits: a
 * stored 3_000_000_000 would read back as -1_294_967_296. The other fields pass through by
 * position in constructor order.
 */
fun TextEntity.toDomainModel(): Text {
    return Text(
        id,
        text,
        pageId,
        x.toInt(),
        y.toInt(),
        fontName,
        rotation,
        fontColor,
        fontSize,
        interligneSize,
        kerningSize,
        backgroundColor,
        isBold,
        isItalicon,
        isUnderline,
        isStriketrough

    )
}


/**
 * Inverse of the read above; toLong widens Int coordinates without loss, so a write followed by a
 * read returns the same x and y.
 */
fun Text.toEntityModel(): TextEntity {
    return TextEntity(
        id,
        text,
        pageId,
        x.toLong(),
        y.toLong(),
        fontName,
        rotation,
        fontColor,
        fontSize,
        interligneSize,
        kerningSize,
        backgroundColor,
        isBold,
        isItalicon,
        isUnderline,
        isStriketrough
    )


}
