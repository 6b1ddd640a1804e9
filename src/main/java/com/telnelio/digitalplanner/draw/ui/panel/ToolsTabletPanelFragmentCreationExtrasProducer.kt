/*
 * Supplies the creation extras for a ViewModel lookup: extras given by the caller win, otherwise
 * the lazily resolved owner's default extras, otherwise empty extras.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModelCreationExtras生产者
 **/
class ToolsTabletPanelFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Checked first, so the owner is never resolved when the caller supplies non-null extras.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
