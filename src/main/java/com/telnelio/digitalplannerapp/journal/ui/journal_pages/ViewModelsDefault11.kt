package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for its view model delegate.
 */
class ViewModelsDefault11(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): Fragment = fragment
}
