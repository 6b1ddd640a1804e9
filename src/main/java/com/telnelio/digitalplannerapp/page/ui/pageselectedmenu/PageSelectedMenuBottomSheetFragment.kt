package com.telnelio.digitalplannerapp.page.ui.pageselectedmenu

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogFragment
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.choose_journal.ui.ChooseJournalFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class PageSelectedMenuBottomSheetFragment : Hilt_PageSelectedMenuBottomSheetFragment() {
    @VisibleForTesting
    internal val viewModel: PageMenuViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navController = findNavController()

        val pageId = arguments?.getString("pageId")?.toLongOrNull()
        // A missing argument or an unfilled placeholder yields null rather than throwing.
        val journalId = arguments?.getString("journalId")?.toLongOrNull()

        val pageMenuComposeView = ComposeView(requireContext())
        pageMenuComposeView.setContent {
            val inJournal = journalId != null
            val navigateToAddToJournal = {
                if (pageId != null) {
                    // Leave this sheet first so it is not left under the journal chooser on the
                    // back stack.
                    navController.navigateUp()
                    navController.navigate(
                        Uri.parse(
                            ChooseJournalFragment.deepLinkWithArgs(
                                pageId = pageId,
                                currentJournalId = journalId
                            )
                        )
                    )
                }
            }
            val removeFromJournal = {
                if (pageId != null) {
                    // Closing the sheet is handed to the view model as a callback instead of
                    // happening here.
                    viewModel.removeFromJournal(pageId, navController::navigateUp)
                }
            }
            val deletePage = {
                if (pageId != null) {
                    viewModel.deletePage(pageId, navController::navigateUp)
                }
            }
            val cancel: () -> Unit = {
                navController.navigateUp()
            }

            MenuScreen(
                modifier = Modifier.fillMaxWidth(),
                inJournal = inJournal,
                navigateToAddToJournal =  navigateToAddToJournal,
                removeFromJournal = removeFromJournal,
                deletePage = deletePage,
                cancel = cancel,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
        }

        return pageMenuComposeView
    }

    companion object {
        private const val DEEP_LINK =
            "digital-planner://app.example/page/menu/{pageId}/{journalId}"

        fun navigateWithArgs(
            journalId: Long? = null,
            pageId: Long,
        ): String {
            // we should only use the declared {pageId} and {journalId} names
            val journalIfExists = if (journalId != null) {
                DEEP_LINK.replace("{journalId}", journalId.toString())
            } else {
                // With no journal id the literal "{journalId}" segment stays in the link. On
                // arrival toLongOrNull turns it into null, so the menu shows as not in a journal.
                DEEP_LINK
            }
            // For example, pageId 5 with journalId 3 gives ".../page/menu/5/3", and pageId 5 alone
            // gives ".../page/menu/5/{journalId}".
            return journalIfExists.replace("{pageId}", pageId.toString())
        }
    }
}
