/*
 * Shows a full-screen bottom sheet of page template categories, where the user picks a template to
 * create a page in an optional journal, or is sent to the store offer. On view creation it asks
 * the view model for categories and then collects its state: Success builds the adapter, OpenPage
 * opens the drawing screen, and Dismiss closes the sheet. A second collector pushes purchase
 * changes into that shared adapter field, so any update that arrives before the first Success is
 * dropped.
 */
package com.telnelio.digitalplannerapp.page.ui.template

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogVBFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telnelio.digitalplannerapp.common.utils.navigateToDraw
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.feature.page.R
import com.telnelio.digitalplannerapp.feature.page.databinding.FragmentChoosePageTemplateBinding
import com.telnelio.digitalplannerapp.page.ui.template.adapter.ChoosePageCategoryAdapter
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(BaseBottomSheetDialogVBFragment::class)
class ChoosePageTemplateDialogVBFragment :
    Hilt_ChoosePageTemplateDialogVBFragment<FragmentChoosePageTemplateBinding>(R.layout.fragment_choose_page_template, FragmentChoosePageTemplateBinding::bind) {

    @Inject
    lateinit var storeInteractor: StoreInteractor

    private val viewModel: ChoosePageTemplateViewModel by viewModels()

    private var adapter: ChoosePageCategoryAdapter? = null

    /**
     * Runs on every start, so the sheet is expanded again after returning from the background;
     * nothing happens while mBehavior is null.
     */
    override fun onStart() {
        super.onStart()
        mBehavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the argument is missing or not a number; that null is passed on to the new
        // Page and to the drawing screen.
        val journalId = arguments?.getString("journalId")?.toLongOrNull()

        setupBottomSheetFullScreen(view)

        viewBinding.closeChoosePageButton.setOnClickListener {
            dismiss()
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Before the first Success the adapter is null and the update is skipped; the
                // adapter built on Success reads the purchase state itself at that moment.
                storeInteractor.isPurchased.collect { isPurchased ->
                    adapter?.isPremiumContentAvailable = isPurchased
                    // The premium flag is not tied to any position, so every item is rebound.
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        viewModel.getCategoryPages()
        lifecycleScope.launch {
            // Collection stays active while the view is only CREATED, so navigation states emitted
            // while the fragment is stopped are still handled.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                viewModel.choosePageTemplateState.collect { state ->
                    when (state) {
                        is ChoosePageTemplateState.Success -> {
                            val categories = state.list
                            val premiumContentAvailable = storeInteractor.isPurchased()

                            // Each Success replaces the adapter, which drops the old one. When the
                            // callback flag is true the page is saved; otherwise the user is sent
                            // to the offer.
                            adapter = ChoosePageCategoryAdapter(categories, premiumContentAvailable) { pair, lock ->
                                if (lock) {
                                    // The first element of the pair is used as the template URI,
                                    // and the current time in milliseconds becomes the last update
                                    // time.
                                    viewModel.savePage(Page(pageTemplateUri = pair.first, lastUpdateTime = System.currentTimeMillis(), journalId = journalId))
                                } else { // navigate to store
                                    // The sheet is popped first, so the offer opens from the
                                    // screen below it rather than on top of the sheet.
                                    findNavController().navigateUp()
                                    findNavController().navigateToOffer(place = "locked_functional")
                                }
                            }
                            viewBinding.chooseCategoryPageRecyclerView.let {
                                it.layoutManager = LinearLayoutManager(requireContext())
                                it.adapter = adapter
                            }
                        }
                        is ChoosePageTemplateState.Dismiss -> {
                            // Failures such as a missing nav controller are printed rather than
                            // rethrown.
                            try {
                                findNavController().navigateUp()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        ChoosePageTemplateState.Loading -> {}
                        is ChoosePageTemplateState.OpenPage -> {
                            findNavController().navigateUp()
                            findNavController().navigateToDraw(state.pageId, journalId)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val DEEP_LINK_WITH_JOURNAL_ID = "digital-planner://com.telnelio.digitalplannerapp/page/choose/{journalId}"
        /**
         * For example, id 42 yields the base link ending in /page/choose/42.
         */
        fun deepLinkWithJournalId(id: Long) = DEEP_LINK_WITH_JOURNAL_ID.replace("{journalId}", id.toString())
        const val DEEP_LINK = "digital-planner://com.telnelio.digitalplannerapp/page/choose"
    }

}
