/*
 * Screen states for choosing a page template: loading, the loaded templates grouped by category, a
 * saved page id to open, or dismissal.
 */
package com.telnelio.digitalplannerapp.page.ui.template

import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader

sealed interface ChoosePageTemplateState {
    object Loading : ChoosePageTemplateState
    data class Success(val list: List<PageAssetsLoader.CategoryPageTemplates>) : ChoosePageTemplateState
    data class OpenPage(val pageId: Long) : ChoosePageTemplateState
    object Dismiss : ChoosePageTemplateState
}
