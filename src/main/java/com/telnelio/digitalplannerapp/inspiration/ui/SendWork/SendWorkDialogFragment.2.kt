/*
 * Shows a rounded bottom-sheet form where the user types a nickname and chooses pages to submit.
 * The caller owns the page list through a State, while the nickname and the selection are
 * remembered locally inside the Surface. An empty page list shows placeholder text; otherwise the
 * horizontal picker receives both the page State and the mutable selection list, which it edits
 * directly. The share button passes the current selection and nickname to onSendWorks.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Page

/**
 * Every parameter has a default, so the screen can be called with no arguments; the default State
 * holds an empty list, which leads to the placeholder branch.
 */
@Composable
fun SendWorkDialogScreen(state: State<List<Page>> = remember { mutableStateOf(emptyList()) },
                         onClose : () -> Unit = {},
                         onSendWorks : (List<Page>, String) -> Unit = {_,_-> }) {

    Surface(shape = RoundedCornerShape(40.dp)) {

        // Because these are remembered inside the Surface, they last across recompositions but
        // start over as empty whenever the dialog leaves and re-enters composition.
        var nickname by remember{ mutableStateOf("") }
        // A snapshot state list, so additions or removals made by the picker trigger recomposition
        // and the share button's enabled check is evaluated again.
        val selectedPages = remember{ mutableStateListOf<Page>() }

        Column {
            BottomSheetHeader(modifier = Modifier.padding(6.dp), onClosePressed = onClose)

            SendWorkTitleComponent(modifier = Modifier
                .fillMaxWidth(fraction = 0.5f)
                .align(Alignment.CenterHorizontally))
            NameFieldComponent(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.5f)
                    .padding(top = 25.dp)
                    .align(Alignment.CenterHorizontally),
                text = nickname,
                onTextChanged = {nickname = it})

            // Switching happens on the list value; for example, going from zero to three pages
            // animates the change from placeholder to picker.
            AnimatedContent(targetState = state.value, modifier = Modifier
                .padding(top = 30.dp)
                .fillMaxWidth(), label = "") {
                if (it.isEmpty()) {
                    Text(text = stringResource(R.string.no_works_for_contest),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterHorizontally), color = Colors.placeHolderColor, fontFamily = Fonts.rawLineRegular, textAlign = TextAlign.Center)
                } else {
                    PagesToSendComponentHorizontal(modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(fraction = 0.8f)
                        .align(Alignment.CenterHorizontally), state, selectedPages)
                }
            }

            // Sharing is only possible with at least one selected page and a non-blank nickname
            YellowButton(modifier = Modifier
                .padding(top = 16.dp, bottom = 40.dp)
                .align(Alignment.CenterHorizontally),
                textStringId = stringResource(R.string.share), isClickable = selectedPages.isNotEmpty()&&nickname.isNotBlank()) {
                // The caller receives the same list object the picker mutates, not a snapshot
                // taken at click time.
                onSendWorks(selectedPages, nickname)
            }
        }
    }
}

/**
 * Renders with the default empty list, so only the placeholder message appears.
 */
@Composable
@Preview
private fun Preview() {
    SendWorkDialogScreen()
}
