/*
 * Stores a text box placed at integer coordinates on a page, along with its font, colors, spacing
 * and style flags. The companion factory builds one from a TextState plus a page id and position,
 * copying the current formatting into the record.
 */
package com.telnelio.digitalplannerapp.domain.models

data class Text(
    var id: Long = 0L,
    var text: String = "",
    val pageId: Long,
    val x: Int,
    val y: Int,
    var fontName: String,
    var rotation: Int,
    var fontColor: String,
    var fontSize: Int,
    var interligneSize: Int,
    var kerningSize: Int,
    var backgroundColor: String,
    var isBold: Boolean,
    var isItalicon: Boolean,
    var isUnderline: Boolean,
    var isStriketrough: Boolean

){
    companion object{
        /**
         * Takes every content and formatting field from textState; only the id, page and
         * coordinates come from the parameters. textId defaults to 0L, matching the id property's
         * default.
         */
        fun createText(
            textId: Long = 0L,
            pageId: Long,
            textState: TextState,
            x: Int,
            y: Int): Text {
            return Text(
                id = textId,
                text = textState.text,
                pageId = pageId,
                x = x,
                y = y,
                fontName = textState.fontName,
                rotation = textState.rotation,
                fontColor = textState.fontColor,
                fontSize = textState.fontSize,
                interligneSize = textState.interligneSize,
                kerningSize = textState.kerningSize,
                backgroundColor = textState.backgroundColor,
                isBold = textState.isBold,
                isItalicon = textState.isItalicon,
                isUnderline = textState.isUnderline,
                isStriketrough = textState.isStriketrough
            )
        }
    }
}
