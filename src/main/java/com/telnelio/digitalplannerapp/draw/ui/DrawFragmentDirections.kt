/*
 * Builds the NavDirections that leave the draw screen. One action passes a page id to the
 * empty-page destination, and the other opens the text-state bottom dialog with no arguments. The
 * private constructor leaves the companion factories as the only way to get them.
 */
package com.telnelio.digitalplannerapp.draw.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnelio.digitalplannerapp.feature.draw.R

class DrawFragmentDirections private constructor() {
    private data class ActionDrawFragmentDestToEmptyPageFragmentDest(
        val pageId: Long = 0
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_draw_fragment_dest_to_empty_page_fragment_dest

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so callers never share one
                // instance.
                val result = Bundle()
                result.putLong("pageId", this.pageId)
                return result
            }
    }

    companion object {
        fun actionDrawFragmentDestToEmptyPageFragmentDest(pageId: Long = 0): NavDirections =
            ActionDrawFragmentDestToEmptyPageFragmentDest(pageId)

        fun actionDrawFragmentDestToTextStateBottomDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_draw_fragment_dest_to_textStateBottomDialogFragment)
    }
}
