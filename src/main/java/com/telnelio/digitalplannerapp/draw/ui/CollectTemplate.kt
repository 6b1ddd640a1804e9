/*
 * Watches the template state and, for each Success, loads the page template bitmap and shows it as
 * the editor's background, letting the view fit its bounds to the bitmap's aspect ratio.
 */
package com.telnelio.digitalplannerapp.draw.ui

import com.telnelio.digitalplanner.draw.ui.DrawState
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DrawFragment.collectTemplate() {
    viewModel.template.collectLatest { templateState ->
        if (templateState is DrawState.Success) {
            viewBinding.photoEditorView.source.apply {
                val bitmap =
                    PageAssetsLoader.getBitmap(requireContext(), templateState.pageCompleteModel.pageTemplateUri)
                // If loading fails, the earlier background stays.
                if (bitmap != null) {
                    setImageBitmap(bitmap)
                    adjustViewBounds = true
                }
            }
        }
    }
}
