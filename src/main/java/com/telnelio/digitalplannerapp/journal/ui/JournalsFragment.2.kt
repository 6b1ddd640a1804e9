package com.telnelio.digitalplannerapp.journal.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplannerapp.choose_journal.ui.JournalsComponent
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.compose_common.fillMaxWidthIfCompactScreen
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Journal

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * The defaults let the previews pass only windowSize, showing an empty list.
 */
@Composable
private fun JournalsScreen(
    onAddJournal: () -> Unit = {},
    onJournalSelected: (Journal) -> Unit = {},
    onDelete: (Journal) -> Unit = {},
    journals: State<List<Journal>> = remember { mutableStateOf(emptyList()) },
    windowSize: WindowWidthSizeClass
) {

    // With skipHalfExpanded set, show() goes straight to Expanded instead of stopping half open.
    val bottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
    val scope = rememberCoroutineScope()

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The two callbacks are passed by position after named arguments, which compiles only
            // while JournalsComponent keeps them as its fourth and fifth parameters.
            JournalsComponent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 0.dp, top = 7.dp, start = 0.dp, end = 0.dp),
                journals = journals,
                windowSizeClass = windowSize,
                onJournalSelected, onDelete
            )

            YellowButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 48.dp, start = 0.dp, end = 0.dp, top = 0.dp)
                    .fillMaxWidthIfCompactScreen(
                        windowSizeClass = windowSize,
                        ratio = 0.8f
                    ),
                text = stringResource(id = R.string.plus_journal).uppercase(Locale.ROOT),
                onClick = {
                    scope.launch {
                        // show() suspends while the sheet animates, so it runs in the
                        // composition's scope. onAddJournal() below is called at once and does not
                        // wait for the sheet to finish opening.
                        bottomSheetState.show()
                    }
                    onAddJournal()
                }
            )
        }
    }
}

@Composable
private fun PreviewCompact() {
    JournalsScreen(
        windowSize = WindowWidthSizeClass.Compact
    )
}

@Composable
private fun PreviewTablet() {
    JournalsScreen(
        windowSize = WindowWidthSizeClass.Medium
    )
}
