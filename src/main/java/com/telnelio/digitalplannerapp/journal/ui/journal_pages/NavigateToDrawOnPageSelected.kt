/*
 * Page-click handler that opens the drawing screen for the tapped page. It passes the page's id
 * and the current journal's id, which is null when the journal is null.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.navigation.NavController

import com.telnelio.digitalplannerapp.common.utils.navigateToDraw
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page

internal class NavigateToDrawOnPageSelected
    (private val navController: NavController, private val journal: Journal?) : (Page) -> Unit
{
    override fun invoke(page: Page)
    {
        navController.navigateToDraw(page.id, journal?.id)
    }
}
