package com.telnelio.digitalplannerapp.journal.ui.journal_templates

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxHeight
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

@AndroidEntryPoint(DialogFragment::class)
class JournalTemplatesDialogFragment : Hilt_JournalTemplatesDialogFragment() {
    companion object {
        const val DEEP_LINK =
            "digital-planner://com.telnelio.digitalplannerapp/journal/add/alert.dialog"
    }

    @Inject lateinit var storeInteractor: StoreInteractor
    private val viewModel by viewModels<JournalTemplatesViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Captured here because the LaunchedEffect navigates after dismissNow() has removed this
        // fragment, when findNavController() could no longer be called on it.
        val navController = findNavController()
        val assets = requireContext().assets

        // Read once per view creation, not on every recomposition.
        val journalCovers = viewModel.getJournalCovers(assets)
        return ComposeView(requireContext()).apply {
            setContent {
                // Until the store emits, the user counts as not premium, so only "free" templates
                // can be created.
                val isPremium = storeInteractor.isPurchased
                    .collectAsStateWithLifecycle(initialValue = false)
                val journalCreationStatus = viewModel.newJournal.collectAsStateWithLifecycle()

                // Keyed on the emitted journal, so it runs once per newly created journal; null
                // means none has been created yet.
                LaunchedEffect(journalCreationStatus.value) {
                    journalCreationStatus.value?.let {
                        Log.d("Journal", "onReady: ${it.assetName}")
                        // Removes this dialog synchronously, before navigating, so the pages
                        // dialog is not opened while this one is still showing.
                        dismissNow()
                        try {
                            val uri = JournalPagesDialogFragment.deepLinkWithArg(it).toUri()
                            navController.navigate(uri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                JournalTemplatesScreenTablet(
                    Modifier.fillMaxHeight(0.5f),
                    journalCovers,
                    isPremium,
                    { asset, name ->
                        // Only free templates are available without a purchase
                        if (!isPremium.value && !asset.contains("free"))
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
