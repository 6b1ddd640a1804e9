package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page

/**
 * The default for pages is a remembered empty list. Callers pass the State itself rather than its
 * value, so the list is read inside JournalPagesComponent.
 */
@Composable
internal fun JournalPagesScreen(
    modifier: Modifier = Modifier,
    journal: Journal?,
    pages: State<List<Page>> = remember { mutableStateOf(listOf()) },
    onNewPage: () -> Unit = {},
    onClose: () -> Unit = {},
    onPageLongClick: (Page) -> Unit = {},
    onPageSelected: (Page) -> Unit = {}
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp)
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetHeader(
                title = stringResource(R.string.pages),
                onCloseClick = onClose
            )

            // With a null journal only the header is drawn, so the sheet can open before the
            // journal has loaded. The preview relies on this to render without data.
            journal?.let {
                // Arguments are positional. onPageSelected comes before onPageLongClick here,
                // which is the reverse of this function's own parameter order. Reordering either
                // signature without naming the arguments would silently swap the two handlers.
                JournalPagesComponent(
                    Modifier
                        .fillMaxSize()
                        .padding(top = 32.dp),
                    journal,
                    pages,
                    onNewPage,
                    onPageSelected,
                    onPageLongClick
                )
            }

        }

    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AddPageSheet(
    addPageSheetState: ModalBottomSheetState,
    freeDrawing: () -> Unit,
    chooseTemplate: () -> Unit,
    cancel: () -> Unit,
) {
    // Only the top corners are rounded because the sheet rises from the bottom edge.
    val shape = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp)


    // The layout's own content is empty, so only the sheet and its scrim are drawn. Whether the
    // sheet shows is decided by addPageSheetState, which the caller owns.
    ModalBottomSheetLayout(
        sheetContent = {

            Box(
                modifier = Modifier
                    .padding(all = 22.dp)
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .clickable { freeDrawing() },
                contentAlignment = Alignment.TopStart,
            ) {
                // The first option's Box has 22dp padding plus 8dp more on top, giving 30dp at the
                // top. Padding comes before clickable, so each tap target excludes its 22dp
                // margin.
                Text(
                    text = stringResource(R.string.free_drawing),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = Fonts.raleWayMedium
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp),
                color = Colors.lightGray
            )
            Box(
                modifier = Modifier
                    .padding(all = 22.dp)
                    .fillMaxWidth()
                    .clickable { chooseTemplate() },
                contentAlignment = Alignment.TopStart
            ) {

                Text(
                    text = stringResource(R.string.choose_ready_template),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = Fonts.raleWayMedium
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp),
                color = Colors.lightGray
            )
            Box(
                modifier = Modifier
                    .padding(all = 22.dp)
                    .fillMaxWidth()
                    .clickable { cancel() },
                contentAlignment = Alignment.TopStart
            ) {

                Text(
                    text = stringResource(R.string.cancel),
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = Fonts.raleWayMedium
                )
            }

        },
        sheetState = addPageSheetState,
        sheetShape = shape
    ) {}
}

@Preview
@Composable
private fun DefaultPreview() {
    // The padding keeps the rounded top corners visible in the preview.
    JournalPagesScreen(modifier = Modifier.padding(top = 16.dp), journal = null)
}
