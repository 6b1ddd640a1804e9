package com.telnelio.digitalplannerapp.page.ui

import com.telnelio.digitalplannerapp.domain.models.Page

/**
 * A stateless function object that receives a Page and performs no action.
 */
private object PageContentTabletIgnore3 : (Page) -> Unit {
    override fun invoke(page: Page) {}
}
