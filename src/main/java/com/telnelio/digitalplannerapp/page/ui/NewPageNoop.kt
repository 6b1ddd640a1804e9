/*
 * A stateless function object taking no arguments whose invoke body is empty.
 */
package com.telnelio.digitalplannerapp.page.ui

private object NewPageNoop : () -> Unit {
    override fun invoke() {}
}
