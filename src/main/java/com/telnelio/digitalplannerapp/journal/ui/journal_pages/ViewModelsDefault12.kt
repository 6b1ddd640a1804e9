/*
 * Defers to the given producer on every call and returns whatever owner it yields.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefault12(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
