/*
 * Resolves the owner through the lazy delegate on first use and returns that owner's view model
 * store.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
