package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.tablet.JournalPagesTabletComponent

@Composable
private fun JournalPagesScreen(
    modifier: Modifier = Modifier,
    journal: Journal?,
    pages: State<List<Page>> = remember {
        mutableStateOf(listOf())
    },
    onNewPage: () -> (Unit) = {},
    onClose: () -> Unit = {},
    onPageLongClick: (Page) -> Unit = {},
    onPageSelected: (Page) -> Unit = {}
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(40.dp),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            BottomSheetHeader(
                modifier = Modifier.padding(6.dp),
                title = stringResource(R.string.pages),
                false,
                onClose = onClose
            )

            // With a null journal only the header is drawn. Its close action still works, but
            // there is no page grid or new-page action.
            journal?.let {
                JournalPagesTabletComponent(
                    modifier = Modifier.padding(
                        start = 37.dp,
                        end = 37.dp,
                        top = 32.dp,
                        bottom = 40.dp,
                    ),
                    journal = journal,
                    pages = pages,
                    onNewPage = onNewPage,
                    onPageSelected = onPageSelected,
                    onPageLongClick = onPageLongClick
                )
            }
        }
    }

}
