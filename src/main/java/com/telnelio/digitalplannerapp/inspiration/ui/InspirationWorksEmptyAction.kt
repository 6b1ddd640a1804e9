/*
 * A no-argument callback whose invoke returns at once and does nothing.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

private object InspirationWorksEmptyAction : () -> Unit {
    override fun invoke() {}
}
