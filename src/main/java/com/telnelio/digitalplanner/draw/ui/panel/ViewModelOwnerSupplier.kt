/*
 * Adapts an untyped producer into a ViewModelStoreOwner supplier.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerSupplier(
    private val ownerProducer: () -> Any?,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    /**
     * A null or non-owner result makes the cast throw.
     */
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer() as ViewModelStoreOwner
}
