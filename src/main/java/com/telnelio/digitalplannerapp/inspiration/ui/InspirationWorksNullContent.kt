/*
 * Returns null for any item, whatever its value.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

object InspirationWorksNullContent : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
