/*
 * Reacts to each EmptyPageState from the panel's template view model, ignoring any not marked
 * isPageUpdated and otherwise notifying the parent fragment before calling back into the view
 * model.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageState
import kotlinx.coroutines.flow.FlowCollector

internal class ChoosePageTemplateCollector(
    private val fragment: ToolsTabletPanelFragment,
) : FlowCollector<EmptyPageState> {
    override suspend fun emit(value: EmptyPageState) {
        val state = value
        if (state.isPageUpdated) {
            // Sends isPageChange = true under the "emptyPage" key; requireParentFragment throws if
            // the panel is not nested in a parent fragment.
            fragment.requireParentFragment().setFragmentResult("emptyPage", bundleOf("isPageChange" to true))
            fragment.templateViewModel.getEmptyPages()
            // Skipped when the state has no page or that page has no id.
            state.page?.id?.let(fragment.templateViewModel::getPageById)
        }
    }
}
