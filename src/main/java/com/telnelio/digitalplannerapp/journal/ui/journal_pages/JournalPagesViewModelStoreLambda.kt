/*
 * Returns the view model store of the lazily resolved owner, reading the owner only when invoked.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class JournalPagesViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
