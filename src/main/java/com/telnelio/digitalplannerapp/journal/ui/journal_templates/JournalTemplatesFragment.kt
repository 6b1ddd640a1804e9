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

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class JournalTemplatesFragment : Hilt_JournalTemplatesFragment() {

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

        val navController = findNavController()
        val journalCovers = viewModel.getJournalCovers(requireContext().assets)

        return ComposeView(requireContext()).apply {
            setContent {

                // Starts as false until the store emits, so non-free templates count as locked
                // until then.
                val isPremium = storeInteractor.isPurchased.collectAsStateWithLifecycle(false)
                val journal = viewModel.newJournal.collectAsStateWithLifecycle()

                // Runs again whenever newJournal emits a different value. The initial null is
                // skipped, so navigation happens only after the view model has produced a journal.
                LaunchedEffect(journal.value) {
                    journal.value?.let {
                        Log.d("Journal", "onReady: ${it.assetName}")
                        // The sheet is dismissed synchronously before navigating. The controller
                        // captured in onCreateView is used for the navigation.
                        dismissNow()
                        // If parsing or navigation throws, for example because no destination
                        // matches the deep link, the error is only printed. The sheet stays
                        // dismissed.
                        try {
                            val uri = Uri.parse(JournalPagesFragment.deepLinkWithArg(it))
                            navController.navigate(uri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                JournalTemplatesScreen(
                    modifier = Modifier.padding(top = 16.dp),
                    onItemClick = { assetName, journalName ->
                        if (!isPremium.value && !assetName.contains("free")) {
                            //  Premium template
                            navController.navigateToOffer(place = "locked_functional")
                        } else {
                            // Reached only for premium users or for assets whose name contains
                            // "free".
                            viewModel.createJournal(journalName, assetName)
                        }
                    },
                    onCloseClick = { dismiss() },
                    covers = journalCovers,
                    isPremium = isPremium
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheetFullScreen(view)
    }
}
