/*
 * Another file-private no-argument callback whose invoke does nothing.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

private object InspirationWorksEmptyAction2 : () -> Unit {
    override fun invoke() {}
}
