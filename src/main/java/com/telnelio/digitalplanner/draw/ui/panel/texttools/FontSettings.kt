/*
 * Shows a horizontal row of font preview buttons above a rotation slider for text editing. Both
 * controls read the current TextState on each recomposition and keep no state of their own. User
 * choices go back to the caller only through onFontSelected and onRotationChanged, which do
 * nothing by default.
 */
package com.telnelio.digitalplanner.draw.ui.panel.texttools

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplanner.draw.ui.components.SliderComponent
import com.telnelio.digitalplannerapp.common.utils.FontUtil
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.TextState

@Composable
fun FontSettings(modifier: Modifier = Modifier, textState: State<TextState?>, fonts: List<String> = FontUtil.fontList, onRotationChanged: (Int) -> Unit = {}, onFontSelected: (String) -> Unit = {}) {

    // Each font is loaded from the app assets, so every entry in fonts must be a file under the
    // assets "fonts/" folder.
    val assets = LocalContext.current.assets

    Column(modifier = modifier) {


        LazyRow(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .height(60.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A FontFamily is built for every visible item, and each button shows the same label
            // in its own font as a preview.
            items(fonts) { font ->
                val fontFamily = FontFamily(Font("fonts/$font", assets))
                TextButton(onClick = { onFontSelected(font) }) {
                    Text(
                        text = stringResource(id = R.string.font),
                        color = if (textState.value?.fontName == font) Color.Black else
                            Colors.placeHolderColor,
                        fontSize = 24.sp,
                        fontFamily = fontFamily
                    )
                }

            }

        }

        // With a null state or rotation, the slider sits at 0 and the end label is empty. Moved
        // values are truncated, so 45.7 is reported as 45.
        SliderComponent(
            currentValue = textState.value?.rotation?.toFloat() ?: 0f,
            maxVal = 360f,
            onNewValue = { value -> onRotationChanged(value.toInt()) },
            title = stringResource(R.string.rotation),
            endContent = {
                Text(
                    text = textState.value?.rotation?.toString() ?: "",
                    fontSize = 20.sp,
                    fontFamily = Fonts.rawLineRegular
                )
            }
        )

    }
}
