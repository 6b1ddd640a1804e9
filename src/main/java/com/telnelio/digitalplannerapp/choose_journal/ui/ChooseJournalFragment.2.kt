package com.telnelio.digitalplannerapp.choose_journal.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal

/**
 * The journals default is an empty remembered state, so the screen can be drawn with no list yet.
 */
@Composable
private fun ChooseJournalScreen(
    onClose: () -> Unit = {},
    windowState: Int,
    journals: State<List<Journal>> = remember { mutableStateOf(listOf()) },
    onJournalSelected: (Journal) -> Unit = {}
) {
    // The two-value shape rounds only the top corners by 20dp and leaves the bottom square.
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(20.dp, 20.dp)
    ) {
        Column(modifier = Modifier.padding(top = 16.dp)) {
            BottomSheetHeader(title = stringResource(R.string.choose_from_journals), onCloseClick = onClose)
            // The State itself is passed down instead of its value, so only JournalsComponent
            // reads the list and recomposes on changes.
            JournalsComponent(
                modifier = Modifier
                    .fillMaxSize(),
                journals = journals,
                windowState = windowState,
                onJournalSelected = onJournalSelected
            )
        }
    }
}
