package com.telnelio.digitalplannerapp.journal.ui.journal_pages

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToDraw
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.page.ui.pageadd.PageAddDialogViewModel
import com.telnelio.digitalplannerapp.page.ui.pageselectedmenu.PageMenuViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@AndroidEntryPoint(DialogFragment::class)
class JournalPagesDialogFragment : Hilt_JournalPagesDialogFragment() {

    private val viewModel: JournalPagesViewModel by viewModels()
    /**
     * viewModels() scopes each of these instances to this fragment.
     */
    private val pageMenuViewModel: PageMenuViewModel by viewModels()
    private val pageAddViewModel: PageAddDialogViewModel by viewModels()

    private var journalId: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navController = findNavController()
        // Retrieve the journal argument
        val journalJson = arguments?.getString("journal")
        // The argument is a JSON-encoded Journal. A blank or undecodable value gives a null
        // journal, and the screen still opens without loading any pages.
        val journal = if (!journalJson.isNullOrBlank()) {
            try {
                Json.decodeFromString<Journal>(journalJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // journalId is set only when decoding succeeds. The Draw nav-event handler uses it as a
        // guard.
        if (journal != null) {
            viewModel.loadPages(journal.id)
            journalId = journal.id
        }

        // Create and return the ComposeView
        val composeView = ComposeView(requireContext()).apply {
            setContent {

                val state = viewModel.pages.collectAsStateWithLifecycle()

                 // These are held with remember, not rememberSaveable, so they reset whenever the
                 // view is recreated.
                 val showDeleteDialog = remember { mutableStateOf(false)}

                val pageForDeletion = remember { mutableStateOf<Page?>(null)}

                val showDeletePageMenu = remember { mutableStateOf<Boolean>(false) };


                Box( contentAlignment = Alignment.TopStart) {
                    JournalPagesScreen(
                        Modifier,
                        journal,
                        state,
                        {
                            // Each call flips the menu between shown and hidden.
                            showDeletePageMenu.value = !showDeletePageMenu.value
                        },
                        {
                            navController.popBackStack()
                        },
                        { page ->
                            pageForDeletion.value = page
                            // The page is stored before the dialog opens so that onConfirm can
                            // read it. It is not cleared afterwards.
                            showDeleteDialog.value = true
                        },
                        { pageId ->
                            navigateToDraw(navController, pageId, journal?.id)
                        }
                    )

                    AnimatedVisibility(

                        visible = showDeletePageMenu.value,
                        modifier = Modifier

                            .align(Alignment.CenterStart)

                            .padding(start = 220.dp)
                    ) {
                        Dialog(onDismissRequest = {showDeletePageMenu.value = false}){
                            DeletePageMenu(
                                journal = journal,
                                onDismiss = {showDeletePageMenu.value = false},
                                onDeletePage = {
                                    viewModel.onAction(JournalPagesActions.DeletePage(it))
                                }
                            )
                        }

                    }

                    AnimatedVisibility(visible = showDeleteDialog.value,  content = {
                        Dialog(onDismissRequest = { showDeleteDialog.value = false }) {

                            // If no page is stored, confirming only closes the dialog.
                            DeleteDialog(
                                onDismiss = { showDeleteDialog.value = false },
                                onConfirm = {
                                    pageForDeletion.value?.let { page ->
                                        viewModel.onAction(JournalPagesActions.DeletePage(page))
                                    }
                                    showDeleteDialog.value = false
                                }
                            )
                        }
                    })

                }
            }
        }



        return composeView
    }


    /**
     * The observers are tied to viewLifecycleOwner, so they are started once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }


    private fun initObservers(){
        lifecycleScope.launch {
            // Collection stops while the view is below STARTED and restarts each time it returns
            // to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pageAddViewModel.navEvents.collect { navEvent ->
                    when(navEvent){
                        is PageAddDialogViewModel.NavEvents.Draw -> {
                            // journalId only decides whether to navigate. The journal id actually
                            // passed comes from the first loaded page, so it is null while the
                            // page list is empty.
                            journalId?.let {

                                navigateToDraw(
                                    findNavController(),
                                    navEvent.pageId,
                                    viewModel.pages.value.firstOrNull()?.journalId
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    companion object{
        private const val DEEP_LINK = "digital-planner://com.telnelio.digitalplannerapp/journal/pages/dialog/{journal}"
        /**
         * The placeholder name must match the "journal" argument read in onCreateView. The JSON is
         * inserted into the link as is.
         */
        fun deepLinkWithArg(journal: Journal) = DEEP_LINK.replace("{journal}", Json.encodeToString(journal))
    }
}
