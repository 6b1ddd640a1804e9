/*
 * Builds a TextState from a Text, copying the content and style fields while leaving out id,
 * pageId, x and y.
 */
package com.telnelio.digitalplannerapp.data.mapper

import com.telnelio.digitalplannerapp.domain.models.Text
import com.telnelio.digitalplannerapp.domain.models.TextState

fun Text.toTextState(): TextState {
    return TextState(
        text = text,
        fontName = fontName,
        rotation = rotation,
        fontColor = fontColor,
        fontSize = fontSize,
        interligneSize = interligneSize,
        kerningSize = kerningSize,
        backgroundColor = backgroundColor,
        isBold = isBold,
        isItalicon = isItalicon,
        isUnderline = isUnderline,
        isStriketrough = isStriketrough
    )
}
