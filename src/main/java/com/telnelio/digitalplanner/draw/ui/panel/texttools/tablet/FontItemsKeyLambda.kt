package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import kotlin.jvm.internal.Lambda

/** Maps an item index to the key of the item at that index. */
class FontItemsKeyLambda(private val key: (Any?) -> Any, private val items: List<Any?>) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException for an index outside items. The key is never null.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
