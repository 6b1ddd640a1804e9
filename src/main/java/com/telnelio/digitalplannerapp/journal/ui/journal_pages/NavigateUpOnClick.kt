/*
 * Click action that returns to the previous destination through navController.navigateUp.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.navigation.NavController

internal class NavigateUpOnClick(private val navController: NavController) : () -> Unit
{
    override fun invoke()
    {
        navController.navigateUp()
    }
}
