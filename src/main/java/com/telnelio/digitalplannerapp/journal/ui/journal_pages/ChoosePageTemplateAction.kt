/*
 * Click action that opens the page-template chooser for the current journal through its deep link,
 * then hides the add-page dropdown.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.page.ui.template.ChoosePageTemplateDialogVBFragment

internal class ChoosePageTemplateAction
    (private val journal: Journal?,
     private val navController: NavController,
     private val state: MutableState<Boolean>) : () -> Unit
{
    override fun invoke()
    {
        // With a null journal or journal id no navigation happens, but the dropdown is still
        // closed below.
        journal?.id?.apply {
            navController.navigate(Uri.parse(ChoosePageTemplateDialogVBFragment.deepLinkWithJournalId(this)))
        }
        state.value = false
    }
}
