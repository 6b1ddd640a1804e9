/*
 * Suspend block, run with a coroutine scope it never uses, that converts the selected colour with
 * toHex("#") and hands the string to one of two callbacks.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.telnelio.digitalplanner.draw.ui.components.ColorPalette.toHex

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

internal class TextSettingsComponentWriteColor(private val onTextColorSelected: (String) -> Unit,
    private val selectedColor: MutableState<Color>,
    private val onBackgroundColorSelected: (String) -> Unit,
    private val paletteMode: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("PALETTE", "WRITE :" + paletteMode.value)
        // paletteMode is read when the block runs, so true sends the colour to the text callback
        // and false to the background one.
        if (paletteMode.value) {
            onTextColorSelected(selectedColor.value.toHex("#"))
        } else {
            onBackgroundColorSelected(selectedColor.value.toHex("#"))
        }
    }
}
