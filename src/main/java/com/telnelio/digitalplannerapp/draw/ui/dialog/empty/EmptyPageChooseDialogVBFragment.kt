/*
 * A bottom-sheet dialog that lets the user pick an empty-page template for a stored page. On view
 * creation it asks the view model to load the page named by the "pageId" argument and the list of
 * empty pages. While the view is started it collects two flows: the purchase status, which toggles
 * premium access on the adapter, and the view model state, which builds a four-column grid and
 * marks the page's current template. Picking an open template saves the page, and the next state
 * then posts an "emptyPage" result and closes the dialog.
 */
package com.telnelio.digitalplannerapp.draw.ui.dialog.empty

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogVBFragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.digitalplannerapp.feature.draw.R
import com.telnelio.digitalplannerapp.feature.draw.databinding.FragmentEmptyPageChooseBinding
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialogVBFragment::class)
class EmptyPageChooseDialogVBFragment : Hilt_EmptyPageChooseDialogVBFragment<FragmentEmptyPageChooseBinding>(
        R.layout.fragment_empty_page_choose,
        FragmentEmptyPageChooseBinding::bind) {

    private val viewModel by viewModels<EmptyPageChooseViewModel>()

    /**
     * Filled from the arguments in onViewCreated and only read to request the page.
     */
    var pageId: Long? = null

    /**
     * Created on the first state that carries the page list, so purchase updates that arrive
     * earlier have no adapter to reach.
     */
    var adapter: EmptyPageAdapter? = null

    @Inject
    lateinit var storeInteractor: StoreInteractor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so pageId stays null only when the dialog
        // has no arguments at all.
        pageId = arguments?.getLong("pageId").let {
            it
        }

        viewBinding.closeChoosePageButton.setOnClickListener {
            dismiss()
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Keeps an existing adapter in step with later purchase changes, and a new adapter
                // reads the current status itself.
                storeInteractor.isPurchased.collect { purchased ->
                    adapter?.isPremiumContentAvailable = purchased
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.choosePageTemplateState.collect { state ->
                    println(state)
                    println(pageId)
                    val emptyPages = state.emptyCategoryPages
                    // This is checked before the list, so once the update is stored the grid is
                    // not rebuilt and the dialog closes.
                    if (state.isPageUpdated) {
                        setFragmentResult("emptyPage", bundleOf("isPageChange" to true))
                        dismiss()
                    } else if (emptyPages != null) {
                        // Every state with a page list replaces the layout manager and adapter,
                        // which drops the previous selection until the step below sets it again.
                        viewBinding.gridEmptyPagesRecyclerView.layoutManager =
                            GridLayoutManager(requireContext(), 4)
                        val premiumContentAvailable =
                            storeInteractor.isPurchased()
                        adapter = EmptyPageAdapter(
                            emptyPages,
                            premiumContentAvailable,
                            pageTemplateSelected = null,
                        ) { selectedPageTemplate, isAccessible ->
                            if (isAccessible) {
                                // The stored page keeps its other fields. Throws if it was not
                                // loaded, as when the dialog was opened without arguments.
                                viewModel.updatePage(
                                    viewModel.choosePageTemplateState.value.page!!.copy(
                                        pageTemplateUri = selectedPageTemplate.first,
                                        lastUpdateTime = System.currentTimeMillis(),
                                    )
                                )
                            } else {
                                // A locked template leads to the offer screen instead, and the
                                // page is left unchanged.
                                findNavController().navigateToOffer(place = "locked_functional")
                            }
                        }
                        viewBinding.gridEmptyPagesRecyclerView.adapter = adapter
                    }
                    // Runs after any rebuild in the same state, so the new adapter gets the
                    // selection. If the page loads before the list, the calls do nothing, and the
                    // template is marked by a later state.
                    state.page?.let {
                        adapter?.pageTemplateSelected = it.pageTemplateUri
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        if (pageId != null) {
            viewModel.getPageById(pageId!!)
        }
        viewModel.getEmptyPages()
    }

}
