/*
 * Renders the add-page dropdown, whose visibility is driven entirely by the shared
 * dropDownAddPageIsShown state. Dismissing it sets that state to false. Its items come from
 * AddPageDropdownContent, which receives the same state, journal, fragment and navController.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.telnelio.digitalplannerapp.domain.models.Journal

internal class AddPageDropdown
    (private val dropDownAddPageIsShown: MutableState<Boolean>,
     private val journal: Journal?,
     private val fragment: JournalPagesDialogFragment,
     private val navController: NavController)
{
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope)
    {
        DropdownMenu(
            expanded = dropDownAddPageIsShown.value,
            onDismissRequest = remember(dropDownAddPageIsShown) { DismissDropDownAddPage(dropDownAddPageIsShown) },
            content = { AddPageDropdownContent(dropDownAddPageIsShown, journal, fragment, navController)(this) }
        )
    }
}
