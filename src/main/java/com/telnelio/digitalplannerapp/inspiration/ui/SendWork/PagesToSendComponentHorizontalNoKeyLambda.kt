/*
 * Gives every page a null content type, so all items count as one type and can reuse each other's
 * layouts.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import com.telnelio.digitalplannerapp.domain.models.Page

internal object PagesToSendComponentHorizontalNoKeyLambda : Function1<Page, Any?> {
    // Default content type: none
    override fun invoke(item: Page): Any? {
        return null
    }
}
