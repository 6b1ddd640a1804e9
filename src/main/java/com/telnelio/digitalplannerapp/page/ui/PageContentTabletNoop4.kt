package com.telnelio.digitalplannerapp.page.ui

/**
 * A singleton () -> Unit whose invoke has an empty body and returns immediately.
 */
private object PageContentTabletNoop4 : () -> Unit {
    override fun invoke() {}
}
