/*
 * Supplies the ViewModelProvider.Factory for a view model as a zero-argument function.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class FragmentFactorySupplier(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * Resolves the lazy owner and uses its default factory when it implements
     * HasDefaultViewModelProviderFactory; any other owner falls back to the given fragment's own
     * default factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value
            .let { owner -> owner as? HasDefaultViewModelProviderFactory }
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
