package com.telnelio.digitalplannerapp.page.ui

import com.telnelio.digitalplannerapp.domain.models.Page

/**
 * A stateless function object that takes a Page and does nothing with it.
 */
private object PageContentIgnore3 : (Page) -> Unit {
    override fun invoke(page: Page) {}
}
