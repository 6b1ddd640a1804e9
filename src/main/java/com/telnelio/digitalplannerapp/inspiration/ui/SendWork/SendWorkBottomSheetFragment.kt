package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogFragment
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.storage.cacheBitmapForUri
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.inspiration.ui.InspirationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class SendWorkBottomSheetFragment : Hilt_SendWorkBottomSheetFragment() {

    private val viewModel: InspirationViewModel by activityViewModels()

    companion object {
        private const val SHARING_EMAIL = "inbox@mail.example"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                SendWorkScreen(
                    pagesState = viewModel.pages.collectAsStateWithLifecycle(),
                    onClose = { navController.navigateUp() },
                    onSend = { pages, name -> sharePages(pages, name) }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pages load in onCreate, before the view exists, so the screen collects from a flow that
        // is already filling.
        viewModel.loadPages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheetFullScreen(view)
        // The sheet cannot be swiped away, so it closes only through onClose.
        mBehavior?.isHideable = false
    }

    fun sharePages(pages: List<Page>, name: String = "") {
        lifecycleScope.launch {
            try {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                // Pages whose bitmap or cached file is unavailable are skipped
                val uris = pages
                    .mapNotNull { page ->
                        page.getBitmap(requireContext())?.let { bitmap ->
                            cacheBitmapForUri(requireContext(), bitmap, name)
                        }
                    }
                    .toTypedArray()
                // ACTION_SEND_MULTIPLE expects EXTRA_STREAM as an ArrayList of URIs. If every page
                // is skipped, the chooser still opens with no attachments.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris.toMutableList()))
                intent.putExtra(Intent.EXTRA_TEXT, name)
                // EXTRA_EMAIL must be a String array, even for a single recipient.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(SHARING_EMAIL))
                // The wildcard type lets any target app accept the attachments.
                intent.setType("*/*")
                val chooser = Intent.createChooser(intent, "Select email")
                startActivity(chooser)
            } catch (e: Exception) {
                Log.d(this@SendWorkBottomSheetFragment.javaClass.simpleName, "Ошибка в запуске отправки страниц")
                e.printStackTrace()
            }
        }
    }
}
