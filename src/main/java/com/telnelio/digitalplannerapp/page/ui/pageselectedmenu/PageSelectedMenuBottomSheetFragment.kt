/*
 * Shows a bottom-sheet menu of actions for one page, drawn with Compose inside the fragment's
 * view. The page and optional journal ids come from string arguments and decide which rows appear
 * and what each click does. Moving to another journal closes the sheet and opens the journal
 * chooser by deep link. Removing from the journal and deleting go through the view model, which is
 * given navigateUp to close the sheet. The companion builds the deep link that opens this menu.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R

/**
 * Hilt injects through the Hilt_ base class, which extends the BaseBottomSheetDialogFragment named
 * in the annotation.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class PageSelectedMenuBottomSheetFragment : Hilt_PageSelectedMenuBottomSheetFragment() {
    /**
     * Scoped to this fragment by viewModels(), and internal so that tests can reach it.
     */
    @VisibleForTesting
    internal val viewModel: PageMenuViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navController = findNavController()

        // Both ids arrive as strings; toLongOrNull gives null when an id is missing or not
        // numeric. With a null pageId, every action except cancel does nothing.
        val pageId = arguments?.getString("pageId")?.toLongOrNull()
        val journalId = arguments?.getString("journalId")?.toLongOrNull()

        val pageMenuComposeView = ComposeView(requireContext())
        pageMenuComposeView.setContent {
            // Only the presence of a journal id marks the page as being in a journal, and that
            // decides whether the "move to pages" row is shown.
            val inJournal = journalId != null
            val navigateToAddToJournal = {
                if (pageId != null) {
                    // Pops this sheet before navigating, so the sheet does not stay on the back
                    // stack under the journal chooser.
                    navController.navigateUp()
                    navController.navigate(
                        Uri.parse(
                            ChooseJournalFragment.deepLinkWithArgs(
                                pageId = pageId,
                                fromJournalId = journalId
                            )
                        )
                    )
                }
            }
            // Wired to onMovePage, which is the row shown only for pages in a journal.
            val removeFromJournal = {
                if (pageId != null) {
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
                isJournalPage = inJournal,
                onMoveToAnotherJournal =  navigateToAddToJournal,
                onMovePage = removeFromJournal,
                onDeletePage = deletePage,
                onCancel = cancel,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
        }

        return pageMenuComposeView
    }

    companion object {
        private const val DEEP_LINK =
            "digital-planner://com.telnelio.digitalplannerapp/page/menu/{pageId}/{journalId}"

        /**
         * Fills the URI placeholders by plain text replacement. With journalId = 5 and pageId =
         * 12, the result is ".../page/menu/12/5". With a null journalId, the literal "{journalId}"
         * text stays in the returned string.
         */
        fun navigateWithArgs(
            journalId: Long? = null,
            pageId: Long,
        ): String {
            // we should only use the declared {pageId} and {journalId} names
            val journalIfExists = if (journalId != null) {
                DEEP_LINK.replace("{journalId}", journalId.toString())
            } else {
                DEEP_LINK
            }
            return journalIfExists.replace("{pageId}", pageId.toString())
        }
    }
}

@Composable
internal fun MenuScreen(
    modifier: Modifier = Modifier,
    isJournalPage: Boolean = false,
    onMoveToAnotherJournal: () -> Unit = {},
    onMovePage: () -> Unit = {},
    onDeletePage: () -> Unit = {},
    onCancel: () -> Unit = {},
    shape: RoundedCornerShape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp,
    ),
) {
    // The same modifier goes to both the Surface and the Column, so a caller's width or padding
    // applies at both levels.
    Surface(
        modifier = modifier,
        shape = shape
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This row is always shown and runs the journal-chooser navigation.
            PageMenuComponent(
                modifier = Modifier.fillMaxWidth(),
                name = stringResource(id = R.string.move_selected_page),
                onClick = onMoveToAnotherJournal
            )
            Divider(modifier = Modifier.fillMaxWidth())
            // The row and its trailing divider appear together, so the dividers stay balanced
            // whether or not the page is in a journal.
            if (isJournalPage) {
                PageMenuComponent(
                    modifier = Modifier.fillMaxWidth(),
                    name = stringResource(id = R.string.move_to_pages),
                    onClick = onMovePage
                )
                Divider(modifier = Modifier.fillMaxWidth())
            }
            // The delete row overrides the default black text with red.
            PageMenuComponent(
                modifier = Modifier.fillMaxWidth(),
                name = stringResource(id = R.string.delete_page),
                textColor = Color.Red,
                onClick = onDeletePage
            )
            Divider(modifier = Modifier.fillMaxWidth())
            PageMenuComponent(
                modifier = Modifier.fillMaxWidth(),
                name = stringResource(id = R.string.cancel),
                onClick = onCancel
            )
        }
    }
}

/**
 * One full-width menu row: a TextButton whose text fills the width, with 16dp horizontal and 13dp
 * vertical padding, so the whole row is the click target.
 */
@Composable
private fun PageMenuComponent(
    modifier: Modifier = Modifier,
    name: String = "",
    textColor: Color = Colors.black,
    onClick: () -> Unit = {},
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Text(
            text = name,
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 13.dp
                ),
            color = textColor,
            fontSize = 16.sp,
            fontFamily = Fonts.raleWayMedium,
            lineHeight = 22.sp
        )
    }
}
