/*
 * A callback for a work and its optional drawable that ignores both when invoked.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import android.graphics.drawable.Drawable
import com.telnelio.digitalplannerapp.domain.network.WorkInternal

private object InspirationWorksPairIgnore : (Pair<WorkInternal, Drawable?>) -> Unit {
    override fun invoke(pair: Pair<WorkInternal, Drawable?>) {
        // ignore
    }
}
