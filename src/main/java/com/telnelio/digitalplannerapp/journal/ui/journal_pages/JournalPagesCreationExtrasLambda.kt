/*
 * Supplies CreationExtras for a view model lookup. Extras from the given producer win when it
 * returns non-null; otherwise it uses the owner's default extras, or CreationExtras.Empty when the
 * owner has no default factory.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class JournalPagesCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        val factoryExtras: CreationExtras? = extrasProducer?.invoke()
        if (factoryExtras != null) {
            return factoryExtras
        }
        // The owner is resolved only here, so the lazy delegate is read just when the producer
        // gives nothing.
        val factory = this.ownerDelegate.value
        return if (factory is HasDefaultViewModelProviderFactory) {
            val creationExtras = factory.defaultViewModelCreationExtras
            creationExtras
        } else {
            val creationExtras = CreationExtras.Empty
            creationExtras
        }
    }
}
