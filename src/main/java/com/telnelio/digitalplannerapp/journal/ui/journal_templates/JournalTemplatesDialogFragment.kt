/*
 * Shows a tablet dialog where the user names a new journal and picks a cover, then passes the
 * choice to the view model. Covers are read from the app's assets once per view creation, and the
 * purchase flag from the store interactor feeds both the cover list and the gate on the Ready
 * action. When the view model's newJournal flow turns non-null, the dialog dismisses itself and
 * navigates by deep link to the journal pages dialog. The composable below keeps the typed name
 * and the selected cover as local state and reports them only through its callbacks.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.digitalplannerapp.journal.ui.journal_pages.JournalPagesDialogFragment
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.components.JournalCoversComponentTablet
import com.telnelio.digitalplannerapp.journal.ui.journal_templates.components.NameInputField

@AndroidEntryPoint(DialogFragment::class)
class JournalTemplatesDialogFragment : Hilt_JournalTemplatesDialogFragment() {
    companion object {
        const val DEEP_LINK =
            "digital-planner://com.telnelio.digitalplannerapp/journal/add/alert.dialog"
    }

    /**
     * Its isPurchased flow is collected with false as the initial value, so until it emits, every
     * template without "free" in its asset name is treated as locked.
     */
    @Inject lateinit var storeInteractor: StoreInteractor
    private val viewModel by viewModels<JournalTemplatesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Looked up once while the fragment is still attached, because the launched effect
        // navigates after dismissNow has already removed this fragment.
        val navController = findNavController()
        val assets = requireContext().assets

        // Each pair holds an asset name and a drawable that may be null; only the asset name is
        // passed on when the user taps Ready.
        val journalCovers = viewModel.getJournalCovers(assets)
        return ComposeView(requireContext()).apply {
            setContent {
                val isPremium = storeInteractor.isPurchased
                    .collectAsStateWithLifecycle(initialValue = false)
                // Holds null until the view model publishes a created journal, so the effect below
                // does nothing on first composition.
                val journalCreationStatus = viewModel.newJournal.collectAsStateWithLifecycle()

                // Keyed on the value, so the block reruns for each distinct journal the flow
                // emits, not on every recomposition.
                LaunchedEffect(journalCreationStatus.value) {
                    journalCreationStatus.value?.let {
                        Log.d("Journal", "onReady: ${it.assetName}")
                        // Removes the dialog synchronously before navigating, so the pages dialog
                        // does not open on top of this one.
                        dismissNow()
                        // If the deep link matches no destination, navigate throws; the error is
                        // only printed, and this dialog is already gone.
                        try {
                            val uri = JournalPagesDialogFragment.deepLinkWithArg(it).toUri()
                            navController.navigate(uri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // Half the width at full height: half the height left a landscape tablet's covers row a few pixels.
                JournalTemplatesScreenTablet(
                    Modifier.fillMaxWidth(0.5f),
                    journalCovers,
                    isPremium,
                    { asset, name ->
                        // Only free templates are available without a purchase
                        if (!isPremium.value && !asset.contains("free"))
                            // Substring match, case-sensitive: without a purchase, an asset named
                            // "cover_3" opens the offer and creates nothing, while "cover_free_1"
                            // creates the journal.
                            navController.navigateToOffer(place = "locked_functional")
                        else
                            viewModel.createJournal(name, asset)
                    },
                    ::dismiss
                )
            }
        }
    }
}

@Composable
private fun JournalTemplatesScreenTablet(
    modifier: Modifier = Modifier,
    covers: List<Pair<String, Drawable?>> = listOf(),
    isPremium: State<Boolean> = remember { mutableStateOf(false) },
    onReady: (String, String) -> Unit = { _, _ -> },
    onClose: () -> Unit = {},
    defaultJournalName: String = stringResource(R.string.journal)
) {
    // Remembered without a key, so the default name is read only on first composition; clearing
    // the field leaves an empty string, which Ready still passes on.
    val name = remember { mutableStateOf(defaultJournalName) }
    // Starts on the first cover; with an empty list this is null and the Ready button does
    // nothing.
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
                placeholderText = stringResource(R.string.journal),
                value = name.value,
                onValueChange = {
                    name.value = it
                },
                onIconClick = {
                    name.value = ""
                }
            )
            // Weight 1 gives the cover area all height left between the name field and the button,
            // so the button stays on screen.
            Box(
                modifier = Modifier
                    .padding(top = 41.dp)
                    .weight(1f)
            ) {
                // Gets the same mutable state as the Ready handler, so a selection made in the
                // cover list is what Ready sends.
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
                // Sends the selected cover's asset name and the current text to onReady, which
                // applies the purchase check.
                selectedCover.value?.first?.let { cover ->
                    onReady(cover, name.value)
                }
            }
        }
    }
}
