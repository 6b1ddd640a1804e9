package com.telnelio.digitalplannerapp.page.ui

/**
 * A stateless function object taking no arguments that does nothing when invoked.
 */
private object PageContentTabletNoop5 : () -> Unit {
    override fun invoke() {}
}
