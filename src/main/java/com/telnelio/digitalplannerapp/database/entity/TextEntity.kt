/*
 * Room row for one text box on a page, holding its text, position, rotation and style, with its
 * page's id stored in the column page_id.
 */
package com.telnelio.digitalplannerapp.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id left at its default 0 makes Room generate a new key on insert, because autoGenerate is
 * set.
 */
@Entity(tableName = "text")
data class TextEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val text: String,
    @ColumnInfo(name = "page_id") val pageId: Long,
    val x: Long,
    val y: Long,
    val fontName: String,
    val rotation: Int,
    val fontColor: String,
    val fontSize: Int,
    val interligneSize: Int,
    val kerningSize: Int,
    val backgroundColor: String,
    val isBold: Boolean,
    val isItalicon: Boolean,
    val isUnderline: Boolean,
    val isStriketrough: Boolean
)
