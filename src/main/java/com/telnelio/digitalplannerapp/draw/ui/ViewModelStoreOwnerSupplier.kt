/*
 * Calls the producer on each invocation and casts the result to ViewModelStoreOwner, throwing
 * ClassCastException if it is not one.
 */
package com.telnelio.digitalplannerapp.draw.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier constructor(
    private val ownerProducer: () -> Any,
): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner

}
