/*
 * Supplies the three items of the add-page dropdown: create a blank free-drawing page, open the
 * template chooser, or cancel. Each item's onClick is a callable action object that shares the
 * dropDownAddPageIsShown state with the menu, so every item closes the dropdown when tapped.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal

internal class AddPageDropdownContent
    (private val dropDownAddPageIsShown: MutableState<Boolean>,
     private val journal: Journal?,
     private val fragment: JournalPagesDialogFragment,
     private val navController: NavController)
{
    @Composable
    operator fun invoke(scope: ColumnScope)
    {
        // A new CreateEmptyPageAction is built on every recomposition, unlike the remembered
        // cancel action below.
        DropdownMenuItem(
            onClick = CreateEmptyPageAction(dropDownAddPageIsShown, journal, fragment)
        ) {
            // The icon uses the same EMPTY_PAGE_CATEGORY constant that CreateEmptyPageAction saves
            // as the new page's pageTemplateUri.
            TemplateIcon(resId = PageAssetsLoader.Pages.EMPTY_PAGE_CATEGORY)
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = stringResource(id = R.string.free_drawing)
            )
        }
        DropdownMenuItem(
            onClick = ChoosePageTemplateAction(journal, navController, dropDownAddPageIsShown)
        ) {
            // The end padding takes the place of the Spacer used by the other two items, giving
            // the same 20dp gap before the text.
            Icon(
                modifier = Modifier.padding(end = 20.dp),
                painter = painterResource(id = R.drawable.icon_pages),
                contentDescription = null
            )
            Text(text = stringResource(id = R.string.choose_ready_template))
        }
        // Cancel only hides the dropdown; it creates nothing and navigates nowhere.
        DropdownMenuItem(
            onClick = remember(dropDownAddPageIsShown) { DismissDropDownAddPageFromMenu(dropDownAddPageIsShown) }
        ) {
            Icon(Icons.Default.Close, null)
            Spacer(modifier = Modifier.width(20.dp))
            Text(stringResource(id = R.string.cancel))
        }
    }
}
