/*
 * Bundles the current shape settings, held as Compose State, with the callbacks the brush panels
 * invoke. The factory builds each callback so that it reads the settings at the moment of the
 * call, changes one field and hands the result to the tools view model's updateShape. The panels
 * never write the settings themselves.
 */
package com.telnelio.digitalplanner.draw.ui.panel.brushtools

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.telnelio.digitalplanner.draw.ui.panel.ToolsViewModel
import com.telnelio.digitalplannerapp.domain.models.BrushType
import com.telnelio.digitalplannerapp.domain.models.ShapeSettings

/**
 * The brush settings with their callbacks, handed as one object to the brush panels.
 */
class BrushSettingsState(
    val brushSettings: State<ShapeSettings>,
    val onBrushSelected: (BrushType) -> Unit = {},
    val onBrushSizeChanged: (Float) -> Unit = {},
    val onBrushAlphaChanged: (Float) -> Unit = {},
    val onColorSelected: (String) -> Unit = {},
    val onShowOffer: () -> Unit = {},
    val onDone: () -> Unit = {},
) {
    // Size and alpha arrive as floats and are truncated by toInt, so a slider value of 12.9
    // becomes a width of 12, and 0.5 becomes 0.
    companion object {
        /**
         * Each change copies the current settings, so the view model's flow sees a new value.
         */
        fun create(
            shapeState: State<ShapeSettings>,
            toolsViewModel: ToolsViewModel,
            onShowOffer: () -> Unit = {},
            onDone: () -> Unit = {},
        ) = BrushSettingsState(
            shapeState,
            onBrushSelected = { toolsViewModel.updateShape(shapeState.value.copy(brushType = it)) },
            onBrushSizeChanged = { toolsViewModel.updateShape(shapeState.value.copy(shapeWidth = it.toInt())) },
            onBrushAlphaChanged = { toolsViewModel.updateShape(shapeState.value.copy(shapeOpacity = it.toInt())) },
            onColorSelected = { toolsViewModel.updateShape(shapeState.value.copy(shapeColor = it)) },
            onShowOffer = onShowOffer,
            onDone = onDone,
        )

        /**
         * Every callback keeps its empty default and the settings are ShapeSettings defaults, so
         * nothing reaches a view model.
         */
        fun mock() = BrushSettingsState(mutableStateOf(ShapeSettings()))
    }
}
