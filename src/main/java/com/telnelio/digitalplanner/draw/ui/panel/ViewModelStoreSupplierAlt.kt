/*
 * Supplies a lazily resolved owner's ViewModelStore as a zero-argument function.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelStoreSupplierAlt(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * The owner is resolved on the first call and reused afterwards.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
