/*
 * A file-private no-argument callback for sending work that does nothing.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

private object SendWorkNoOp : () -> Unit {
    override fun invoke() {}
}
