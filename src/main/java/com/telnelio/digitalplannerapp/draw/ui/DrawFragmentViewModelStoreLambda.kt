package com.telnelio.digitalplannerapp.draw.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the [ViewModelStore] of the [ViewModelStoreOwner] resolved from [ownerDelegate].
 */
class DrawFragmentViewModelStoreLambda(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * The owner is resolved from the lazy delegate only when a store is first requested, not when
     * this object is built.
     */
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
