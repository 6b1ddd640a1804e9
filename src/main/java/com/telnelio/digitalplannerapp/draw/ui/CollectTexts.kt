/*
 * Collects saved text entries. For each emitted list, it builds a text style from each entry's
 * stored state and adds the text to the photo editor at its saved x and y with its database id. A
 * null emission adds nothing.
 */
package com.telnelio.digitalplannerapp.draw.ui

import com.telnelio.digitalplannerapp.data.mapper.toTextState
import ja.burhanrashid52.photoeditor.TextStyleBuilder

internal suspend fun DrawFragment.collectTexts() {
    viewModel.textsFlow.collect {
        it?.forEach { text ->
            val textStyleBuilder = TextStyleBuilder()
            textStyleBuilder.createFromTextState(
                requireContext(),
                text.toTextState()
            )
            photoEditor?.addTextFromDB(
                text.id,
                text.text,
                textStyleBuilder,
                text.x,
                text.y
            )
        }
    }
}
