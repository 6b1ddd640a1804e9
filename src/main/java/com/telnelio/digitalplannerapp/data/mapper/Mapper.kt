package com.telnelio.digitalplannerapp.data.mapper

import com.telnelio.digitalplannerapp.domain.models.Text
import com.telnelio.digitalplannerapp.domain.models.TextState

/**
 * Only text and styling are carried over; id, pageId and the x/y position are not part of
 * TextState.
 */
fun Text.toTextState(): TextState {
    return TextState(
        text = text,
        fontFile = fontName,
        rotate = rotation,
        fontColor = fontColor,
        size = fontSize,
        lineSpacing = interligneSize,
        kerning = kerningSize,
        backgroundColor = backgroundColor,
        isBold = isBold,
        italic = isItalicon,
        underline = isUnderline,
        strikethrough = isStriketrough
    )
}
