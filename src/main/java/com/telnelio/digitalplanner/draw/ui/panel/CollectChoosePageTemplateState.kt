package com.telnelio.digitalplanner.draw.ui.panel

// Never returns normally: the state flow is collected until the coroutine is cancelled.
internal suspend inline fun ToolsTabletPanelFragment.collectChoosePageTemplateState() {
    // A single collector instance handles every emission for this call.
    templateViewModel.choosePageTemplateState.collect(ChoosePageTemplateCollector(this))
}
