/*
 * Shows a bottom sheet where the user names a new journal and picks a cover, then opens that
 * journal's pages. The fragment loads cover pairs from the app assets through the view model and
 * hosts JournalTemplatesScreen in a ComposeView. Covers whose asset name lacks "free" are gated by
 * the purchase flag from StoreInteractor. The screen keeps the typed name and chosen cover as
 * local state and passes both to onReady, where the fragment asks the view model to create the
 * journal. When newJournal emits a non-null journal, the sheet dismisses itself and navigates by
 * deep link to the pages screen.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogFragment
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalPagesFragment
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.components.JournalCoversComponent
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.components.NameInputField

/**
 * Hilt generates Hilt_JournalTemplatesFragment as the real superclass, extending
 * BaseBottomSheetDialogFragment, which is where setupBottomSheetFullScreen comes from.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class JournalTemplatesFragment : Hilt_JournalTemplatesFragment() {

    /**
     * Field-injected by Hilt during attach, so it is already set when onCreateView runs.
     */
    @Inject lateinit var storeInteractor: StoreInteractor
    private val viewModel by viewModels<JournalTemplatesViewModel>()

    companion object {
        const val DEEP_LINK = "digital-planner://com.telnelio.digitalplannerapp/journal/add/bottom.dialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Obtained while the fragment is still attached and captured by the lambdas, so the effect
        // below can still navigate after dismissNow.
        val navController = findNavController()
        // Covers are read once per view creation, not on every recomposition.
        val journalCovers = viewModel.getJournalCovers(requireContext().assets)

        return ComposeView(requireContext()).apply {
            setContent {

                // Starts as false until the flow emits, so locked covers are treated as locked at
                // first.
                val isPremium = storeInteractor.isPurchased.collectAsStateWithLifecycle(false)
                val journal = viewModel.newJournal.collectAsStateWithLifecycle()

                // Keyed on the emitted journal, so it reruns for each new value; a null value does
                // nothing.
                LaunchedEffect(journal.value) {
                    journal.value?.let {
                        Log.d("Journal", "onReady: ${it.assetName}")
                        // The dialog is removed synchronously before navigating, so the pages
                        // screen is not opened while this sheet is still showing.
                        dismissNow()
                        // A navigation failure is only printed; the sheet is already gone at that
                        // point.
                        try {
                            val uri = Uri.parse(JournalPagesFragment.deepLinkWithArg(it))
                            navController.navigate(uri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // onReady creates the journal for premium users or for any asset name containing
                // "free"; otherwise it opens the offer with place "locked_functional". For
                // example, a non-premium user choosing "cover_free_1" gets a journal, while
                // "cover_3" leads to the offer.
                JournalTemplatesScreen(
                    modifier = Modifier.padding(top = 16.dp),
                    onReady = { assetName, journalName ->
                        if (!isPremium.value && !assetName.contains("free")) {
                            //  Premium template
                            navController.navigateToOffer(place = "locked_functional")
                        } else {
                            viewModel.createJournal(journalName, assetName)
                        }
                    },
                    onClose = { dismiss() },
                    covers = journalCovers,
                    isPremium = isPremium
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expands the sheet to full screen once the view exists.
        setupBottomSheetFullScreen(view)
    }
}

@Composable
fun JournalTemplatesScreen(
    modifier: Modifier = Modifier,
    covers: List<Pair<String, Drawable?>> = listOf(),
    isPremium: State<Boolean> = remember { mutableStateOf(false) },
    onReady: (String, String) -> Unit = { _, _ -> },
    onClose: () -> Unit = {},
    defaultJournalName: String = stringResource(R.string.default_journal_name)
) {

    // Remembered without keys, so the default name is used only on first composition.
    val journalName = remember { mutableStateOf(defaultJournalName) }
    // Null when covers is empty, which makes the Ready button do nothing.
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
            // The clear icon empties the name, and a blank name blocks creation until text is
            // typed again.
            NameInputField(
                value = journalName.value,
                onValueChange = { journalName.value = it },
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 40.dp),
                placeholderText = "Name",
                onIconClick = { journalName.value = "" }
            )
            // The shared selectedCover state lets the component change the selection that the
            // Ready button reads.
            JournalCoversComponent(
                modifier = Modifier
                    .padding(top = 60.dp)
                    .wrapContentHeight(),
                isPremium = isPremium,
                covers = covers,
                selectedCover = selectedCover
            )
            // Filling the remaining space lets the button align to the bottom of the sheet.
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
                                // Cover name comes first, then journal name, matching the
                                // fragment's (assetName, journalName) order; the name is passed
                                // untrimmed.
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
    // All defaults apply here: no covers, so pressing Ready does nothing.
    JournalTemplatesScreen()
}
