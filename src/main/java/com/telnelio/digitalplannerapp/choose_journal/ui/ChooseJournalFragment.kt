package com.telnelio.digitalplannerapp.choose_journal.ui

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ChooseJournalFragment : Hilt_ChooseJournalFragment() {
    companion object {
        private const val DEEP_LINK =
            "digital-planner://com.telnelio.digitalplannerapp/journal/choose/{pageId}/{journalId}"

        /**
         * Example: deepLinkWithArgs(5, 3) gives ".../journal/choose/5/3". With no fromJournalId,
         * the "{journalId}" placeholder is left in the string as literal text.
         */
        fun deepLinkWithArgs(pageId: Long, fromJournalId: Long? = null): String {
            var deeplink = if (fromJournalId == null) {
                DEEP_LINK
            } else {
                DEEP_LINK.replace("{journalId}", fromJournalId.toString())
            }

            return deeplink.replace("{pageId}", pageId.toString())
        }
    }

    private val viewModel by viewModels<ChooseJournalViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Arguments arrive as strings. A value that is not numeric, such as a leftover
        // "{journalId}" placeholder, becomes null.
        val fromJournalId = arguments?.getString("journalId")?.toLongOrNull()
        val pageId = arguments?.getString("pageId")?.toLongOrNull()
        val navController = findNavController()

        // This runs again each time the view is recreated.
        viewModel.loadJournals(fromId = fromJournalId)

        return ComposeView(requireContext()).apply {
            setContent {
                val journals = viewModel.journals.collectAsStateWithLifecycle()
                val windowSizeClass = calculateWindowSizeClass(activity = requireActivity())
                ChooseJournalScreen(
                    closeScreen = { navController.navigateUp() },
                    windowSizeClass = windowSizeClass.widthSizeClass,
                    journalState = journals,
                ) { chosen ->
                    if (pageId != null) {
                        viewModel.movePageToJournal(
                            fromId = fromJournalId,
                            toId = chosen.id,
                            pageId = pageId
                        )
                    }
                    navController.navigateUp()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheetFullScreen(view)
        // The null-safe call skips this when mBehavior is null.
        mBehavior?.isHideable = false
    }
}
