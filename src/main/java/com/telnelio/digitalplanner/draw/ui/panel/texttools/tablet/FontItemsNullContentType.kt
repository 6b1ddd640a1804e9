package com.telnelio.digitalplanner.draw.ui.panel.texttools.tablet

import kotlin.jvm.internal.Lambda

/** Default content type for the font items: always null. */
class FontItemsNullContentType() : Lambda<Void?>(1), Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null

    /**
     * One shared instance is enough because the lambda holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = FontItemsNullContentType()
    }
}
