package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import kotlin.jvm.internal.Lambda

/** Maps an item index to the content type of the item at that index. */
class FontItemsContentTypeLambda(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException for an index outside items. Unlike the key, this may return
     * null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
