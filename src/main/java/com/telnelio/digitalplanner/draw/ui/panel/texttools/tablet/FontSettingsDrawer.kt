/*
 * Shows the selected text font as a tappable heading: its display name is drawn in that font,
 * loaded from the app's assets, beside a right arrow. Tapping the row flips the shared
 * onDetailsState flag, which the caller can observe to show or hide font details. The font path is
 * recomputed whenever textState's value changes.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.TextState

@Composable
fun FontSettingsDrawer(
    modifier: Modifier = Modifier,
    textState: State<TextState?>,
    onDetailsState: MutableState<Boolean> = mutableStateOf(false)
) {
    val context = LocalContext.current
    // Asset path of the selected font, falling back to the default font file
    val fontPath = remember(textState.value) {
        "fonts/${textState.value?.fontName ?: "boomboom.otf"}"
    }
    // Any run of punctuation or symbol characters ends the display name, so the file extension and
    // anything after a dot or dash are dropped.
    val punctuationRegex = Regex("[\\p{P}\\p{S}]+")
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.clickable { onDetailsState.value = !onDetailsState.value },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With fontPath "fonts/boomboom.otf", the text after the first slash is
            // "boomboom.otf", splitting gives ["boomboom", "otf"], and capitalizing the first part
            // shows "Boomboom".
            val fontName = punctuationRegex.split(
                fontPath.substringAfter('/'),
                0
            ).first().capitalize(Locale.current)
            // The font is read from the same asset path, so the name previews its own typeface.
            val fontFamily = FontFamily(Font(fontPath, context.assets))
            // Weight 1f gives the name the free width and keeps the arrow at the row's end.
            Text(
                text = fontName,
                modifier = Modifier.weight(1f),
                fontSize = 38.sp,
                fontFamily = fontFamily
            )
            Icon(
                modifier = Modifier.align(Alignment.CenterVertically),
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
    }
}
