/*
 * Immutable snapshot of the empty-page dialog state; the view model replaces it by copying it with
 * changed fields.
 */
package com.telnelio.digitalplannerapp.draw.ui.dialog.empty

import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.domain.models.Page

/**
 * The defaults mean loading, with no templates, no page and no update reported yet.
 */
data class EmptyPageState (
    val isLoading: Boolean = true,
    val emptyCategoryPages: PageAssetsLoader.CategoryPageTemplates? = null,
    val page: Page? = null,
    val isPageUpdated: Boolean = false
)
