/*
 * Keys each lazy item by its page id, so ids must be unique within one list.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import com.telnelio.digitalplannerapp.domain.models.Page

internal object PagesToSendComponentKeyLambda : Function1<Page, Any> {
    override fun invoke(it: Page): Any {
        return it.id
    }
}
