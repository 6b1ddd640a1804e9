package com.telnelio.digitalplannerapp.journal.ui.journal_templates

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.components.JournalCoversComponent
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.components.NameInputField

@Composable
fun JournalTemplatesScreen(
    modifier: Modifier = Modifier,
    covers: List<Pair<String, Drawable?>> = listOf(),
    isPremium: State<Boolean> = remember { mutableStateOf(false) },
    onReady: (String, String) -> Unit = { _, _ -> },
    onClose: () -> Unit = {},
    defaultJournalName: String = stringResource(R.string.default_journal_name)
) {

    // defaultJournalName is read only on first composition; later changes to it do not overwrite
    // what the user typed.
    val journalName = remember { mutableStateOf(defaultJournalName) }
    // Computed once per screen instance; if covers later changes, the selection is not reset, and
    // an empty list leaves it null so Ready does nothing.
    val selectedCover = remember { mutableStateOf(covers.firstOrNull()) }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            BottomSheetHeader(
                modifier = Modifier,
                title = stringResource(id = R.string.covers),
                onClose = onClose
            )
            NameInputField(
                value = journalName.value,
                onValueChanged = { journalName.value = it },
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 40.dp),
                hint = "Name",
                clearValue = { journalName.value = "" }
            )
            // Gets the selection state itself, so picking a cover writes straight into
            // selectedCover.
            JournalCoversComponent(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .wrapContentHeight(),
                isPremium = isPremium,
                covers = covers,
                selectedCover = selectedCover
            )
            // Being last in the Column, it takes the height left below the covers, which lets the
            // button sit at the bottom.
            Box(modifier = Modifier.fillMaxSize()) {
                YellowButton(
                    text = stringResource(id = R.string.ready),
                    modifier = Modifier
                        .padding(bottom = 48.dp)
                        .fillMaxWidth(0.8f)
                        .align(Alignment.BottomCenter),
                    onClick = {
                        selectedCover.value?.first?.let { coverName ->
                            if (journalName.value.isNotBlank()) {
                                // Cover name goes first and journal name second. Reached only with
                                // a selected cover and a non-blank name, so otherwise the click is
                                // silently ignored.
                                onReady(
                                    coverName,
                                    journalName
                                        .value
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    // All defaults, so covers is empty and Ready never fires here.
    JournalTemplatesScreen()
}
