/*
 * Supplies the three pager pages by position, and FragmentStateAdapter creates and restores them
 * within the host fragment's lifecycle.
 */
package com.telnelio.digitalplannerapp.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telnelio.digitalplannerapp.inspiration.ui.InspirationFragment
import com.telnelio.digitalplannerapp.journal.ui.JournalsFragment
import com.telnelio.digitalplannerapp.page.ui.PageFragment

class TabsAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // This count must match the three tab labels set in MainFragment.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 yields InspirationFragment.
        return when (position) {
            0 -> JournalsFragment()
            1 -> PageFragment()
            else -> InspirationFragment()
        }
    }
}
