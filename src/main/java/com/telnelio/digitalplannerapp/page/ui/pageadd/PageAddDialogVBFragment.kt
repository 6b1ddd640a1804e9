/*
 * Shows a bottom-sheet dialog that adds a page in one of two ways: it saves an empty page through
 * the view model, or it hands off to the template chooser through a deep link. An optional
 * journalId argument decides whether the page is saved as a journal page and which chooser link is
 * used. After a save, the view model emits navigation events. The fragment collects these while
 * its view is at least STARTED and either opens the drawing screen or dismisses itself.
 */
package com.telnelio.digitalplannerapp.page.ui.pageadd

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogVBFragment
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToDraw
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.feature.page.R
import com.telnelio.digitalplannerapp.feature.page.databinding.FragmentDialogAddPageBinding
import com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateDialogVBFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialogVBFragment::class)
class PageAddDialogVBFragment : Hilt_PageAddDialogVBFragment<FragmentDialogAddPageBinding>(
        R.layout.fragment_dialog_add_page,
        FragmentDialogAddPageBinding::bind,
    ) {
    private val viewModel: PageAddDialogViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        // The argument arrives as a string. A missing or non-numeric value parses to null, and
        // null selects the standalone-page path in every branch below.
        val journalId = arguments?.getString("journalId")?.toLongOrNull()

        viewBinding.apply {
            closePageAddTextView.setOnClickListener {
                dismiss()
            }
            emptyPageAddTextView.setOnClickListener {
                val newPage =
                    Page(
                        pageTemplateUri = PageAssetsLoader.Pages.EMPTY_PAGE_CATEGORY,
                        lastUpdateTime = System.currentTimeMillis(),
                        journalId = journalId,
                    )
                // Nothing is opened here; the drawing screen opens only when the view model later
                // emits a Draw event.
                if (journalId != null) viewModel.saveJournalPage(newPage) else viewModel.savePage(newPage)
            }
            templatePageAddTextView.setOnClickListener {
                // dismissNow removes the sheet immediately instead of scheduling it, and the
                // navigation below uses the controller captured when the view was created.
                dismissNow()
                val navUri = if (journalId != null) {
                    ChoosePageTemplateDialogVBFragment.deepLinkWithJournalId(journalId).toUri()
                } else {
                    "digital-planner://com.telnelio.digitalplannerapp/page/choose".toUri()
                }
                navController.navigate(navUri)
            }
        }

        lifecycleScope.launch {
            // use repeat on lifecycle to ensure ui interaction only when lifecycle is at least STARTED
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navEvents.collect { event ->
                    when (event) {
                        is PageAddDialogViewModel.NavEvents.Draw -> {
                            // The same journalId is forwarded, so a standalone page passes null.
                            findNavController().navigateToDraw(event.pageId, journalId)
                        }

                        is PageAddDialogViewModel.NavEvents.Dismiss -> {
                            // Any exception from dismiss is printed and swallowed inside the
                            // collector, so collection keeps running.
                            try {
                                dismiss()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }

                        // A null event is ignored.
                        null -> Unit
                    }
                }
            }
        }
    }

    companion object {
        const val DEEP_LINK = "digital-planner://com.telnelio.digitalplannerapp/page/add"
        private const val DEEP_LINK_JOURNAL_ID =
            "digital-planner://com.telnelio.digitalplannerapp/page/add/{journalId}"

        fun deepLinkWithJournalId(id: Long): String {
            return DEEP_LINK_JOURNAL_ID.replace("{journalId}", id.toString())
        }
    }
}
