/*
 * Wraps a caller's owner lambda as a Function0, returning whatever owner it yields on each call.
 */
package com.telnelio.digitalplanner.draw.ui.panel

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner生产者
 **/
class ToolsTabletPanelFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
