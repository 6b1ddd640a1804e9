package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplanner.draw.ui.components.SliderComponent
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.TextState

/**
 * Settings item of the tablet text tools drawer.
 * Shows the text color settings and the text property sliders
 * (kerning, interline, rotation) in a column, with the text color
 * palette animated in over them.
 *
 * @param textState State holding the current text state
 * @param isPremiumAvailable Whether user has premium access
 * @param onShowOffer Callback to show premium offer
 * @param palettePosition Position for the palette popup
 * @param showPalette Whether to show the color palette
 * @param onTextColorSelected Callback when text color is selected
 * @param onBackgroundColorSelected Callback when background color is selected
 * @param onKerningChanged Callback when kerning value changes
 * @param onInterlineChanged Callback when interline value changes
 * @param onRotationChanged Callback when rotation value changes
 */
@Composable
internal fun LazyItemScope.TextToolsSettingsItemContent(textState: State<TextState?>, isPremiumAvailable: Boolean, onShowOffer: () -> Unit, palettePosition: MutableState<Offset>, showPalette: MutableState<Boolean>, onTextColorSelected: (String) -> Unit, onBackgroundColorSelected: (String) -> Unit, onKerningChanged: (Int) -> Unit, onInterlineChanged: (Int) -> Unit, onRotationChanged: (Int) -> Unit) {
    // Box stacks its children, so the palette, declared after the Column, draws on top of the
    // sliders.
    Box(Modifier) {
        Column(Modifier) {
            // The palette callback is rebuilt only when one of these four inputs changes, so the
            // drawer keeps the same lambda otherwise.
            TextColorSettingsDrawer(Modifier.padding(top = 28.dp), textState, remember(isPremiumAvailable, onShowOffer, palettePosition, showPalette) { TextToolsDrawerBarPaletteTap(isPremiumAvailable, onShowOffer, palettePosition, showPalette) }, onTextColorSelected, onBackgroundColorSelected)
            // With no text state the slider sits at 0. Kerning runs up to 100.
            SliderComponent(Modifier.padding(top = 28.dp), textState.value?.kerningSize?.toFloat() ?: 0.0f, 100.0f, remember(onKerningChanged) { TextToolsDrawerBarKerningSlider(onKerningChanged) }, ComposableSingletonsTextDrawerSettingsComponent.kerningIcon, {
                TextToolsDrawerBarKerningText(textState)()
            })
            SliderComponent(Modifier.padding(top = 12.dp), textState.value?.interligneSize?.toFloat() ?: 0.0f, 100.0f, remember(onInterlineChanged) { TextToolsDrawerBarInterlineSlider(onInterlineChanged) }, ComposableSingletonsTextDrawerSettingsComponent.interlineIcon, {
                TextToolsDrawerBarInterlineText(textState)()
            })
            // Rotation runs up to 360 degrees. Only this slider passes the trailing true.
            SliderComponent(Modifier.padding(top = 12.dp), textState.value?.rotation?.toFloat() ?: 0.0f, 360.0f, remember(onRotationChanged) { TextToolsDrawerBarRotationSlider(onRotationChanged) }, stringResource(R.string.rotation), {
                TextRotationLabel(textState)
            }, true)
        }
        // The palette grows out of the bottom-start corner and shrinks back into it.
        AnimatedVisibility(visible = showPalette.value, enter = expandIn(expandFrom = Alignment.BottomStart), exit = shrinkOut(shrinkTowards = Alignment.BottomStart)) {
            TextColorPalettePanel(textState, onTextColorSelected, palettePosition)
        }
    }
}
