/*
 * Hosts a three-tab pager whose pages come from TabsAdapter, with TabLayoutMediator naming each
 * tab from its position. After the views are built, the AI popup view is asked to show itself if
 * required. On the first opening, a DataStore flag moves the pager to the inspiration tab once.
 * When the view is destroyed, the adapter is detached from the pager.
 */
package com.telnelio.digitalplannerapp.ui.main

import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.telnelio.digitalplannerapp.R
import com.telnelio.digitalplannerapp.common.ui.BaseFragment
import com.telnelio.digitalplannerapp.common.utils.InspirationDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.inspirationDataStore
import com.telnelio.digitalplannerapp.core.common.R as CommonR
import com.telnelio.digitalplannerapp.databinding.FragmentMainBinding
import kotlinx.coroutines.launch

class MainFragment: BaseFragment<FragmentMainBinding>(
    contentLayoutId = R.layout.fragment_main,
    bind = FragmentMainBinding::bind
) {

    private var pagerAdapter: TabsAdapter? = null

    companion object {
        const val TABS_COUNT = 3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        viewBinding.aiPopup.showAiPopupIfRequired(requireActivity())
    }

    private fun initViews() {
        pagerAdapter = TabsAdapter(this)

        viewBinding.pager.adapter = pagerAdapter

        // The labels follow TabsAdapter's position order, so positions 0, 1 and 2 map to journals,
        // pages and inspiration. Any other position falls into the inspiration branch.
        TabLayoutMediator(viewBinding.tabs, viewBinding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(CommonR.string.journals)
                1 -> getString(CommonR.string.pages)
                else -> getString(CommonR.string.inspiration)
            }
        }.attach()

        // On the first opening, switch to the inspiration tab once
        viewLifecycleOwner.lifecycleScope.launch {
            // The launch uses the view lifecycle scope, so the edit is cancelled if the view is
            // destroyed first. The tab switch and the flag write run inside one DataStore edit
            // transaction.
            requireContext().inspirationDataStore.edit {
                // The check is "!= false", so a key that was never written (null) counts as a
                // first opening. A fresh install therefore jumps to the inspiration tab, and later
                // openings do not.
                if(it[InspirationDataStoreScheme.isFirstOpening] != false) {
                    viewBinding.pager.setCurrentItem(2)
                    it[InspirationDataStoreScheme.isFirstOpening] = false
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter before super stops the pager from keeping the adapter and its page
        // fragments past the view's lifetime.
        viewBinding.pager.adapter = null
        super.onDestroyView()
    }
}
