/*
 * Supplies the CreationExtras for a view model as a zero-argument function.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class CreationExtrasSupplierOther(
    private val extrasProducer: (() -> Any?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Uses the producer's result when it is non-null; only otherwise is the lazy owner resolved,
     * giving its default extras if it implements HasDefaultViewModelProviderFactory, else
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() as CreationExtras?
            ?: ownerDelegate.value
                .let { owner -> owner as? HasDefaultViewModelProviderFactory }
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
