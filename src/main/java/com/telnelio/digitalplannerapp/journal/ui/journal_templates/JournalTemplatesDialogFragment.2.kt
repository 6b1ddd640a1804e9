package com.telnelio.digitalplannerapp.journal.ui.journal_templates

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.components.JournalCoversComponentTablet
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.components.NameInputField

@Composable
private fun JournalTemplatesScreenTablet(
    modifier: Modifier = Modifier,
    covers: List<Pair<String, Drawable?>> = listOf(),
    isPremium: State<Boolean> = remember { mutableStateOf(false) },
    onReady: (String, String) -> Unit = { _, _ -> },
    onClose: () -> Unit = {},
    defaultJournalName: String = stringResource(R.string.journal)
) {
    // Keyed the same way, so a later change to defaultJournalName does not replace text already
    // shown.
    val name = remember { mutableStateOf(defaultJournalName) }
    // The state is remembered without keys, so it starts at the first cover once. A later change
    // to covers keeps the old pick. It is null when covers is empty.
    val selectedCover = remember { mutableStateOf(covers.firstOrNull()) }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(40.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            BottomSheetHeader(
                modifier = Modifier.padding(6.dp),
                title = stringResource(id = R.string.covers),
                false,
                onClose = onClose
            )
            NameInputField(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 40.dp),
                label = stringResource(R.string.journal),
                text = name.value,
                onValueChange = {
                    name.value = it
                },
                onDelete = {
                    name.value = ""
                }
            )
            Box(
                modifier = Modifier
                    .padding(top = 41.dp)
                    .weight(1f)
            ) {
                JournalCoversComponentTablet(
                    modifier = Modifier.align(alignment = Alignment.TopCenter),
                    isPremium = isPremium,
                    covers = covers,
                    selectedCover = selectedCover,
                )
            }

            YellowButton(
                modifier = Modifier
                    .padding(top = 40.dp, bottom = 48.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(R.string.ready)
            ) {
                // Fires only when a cover is selected, so with an empty cover list the button does
                // nothing. The name goes through unchecked and may be empty after a delete.
                selectedCover.value?.first?.let { cover ->
                    onReady(cover, name.value)
                }
            }
        }
    }
}
