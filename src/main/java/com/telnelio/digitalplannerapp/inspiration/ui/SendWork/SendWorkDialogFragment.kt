/*
 * Shows a Compose screen inside a dialog, where the user picks pages from the activity-scoped view
 * model and shares them with a message. Page loading starts when the fragment is created, and the
 * screen collects the pages flow only while the lifecycle is active. Sending renders each chosen
 * page to a bitmap, caches it as a file URI and opens a system chooser for a multi-item send
 * intent with a fixed recipient. Closing navigates up.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.storage.cacheBitmapForUri
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.inspiration.ui.InspirationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class SendWorkDialogFragment : Hilt_SendWorkDialogFragment() {

    /**
     * Scoped to the activity, so the loaded pages are shared with other fragments of that activity
     * and outlive this dialog.
     */
    private val viewModel: InspirationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called here rather than in onCreateView, so loading runs once per fragment instance, not
        // on every view recreation.
        viewModel.loadPages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val navController = findNavController()

        return ComposeView(requireContext()).apply {
            setContent {
                val pages = viewModel.pages.collectAsStateWithLifecycle()

                SendWorkScreen(
                    pages = pages,
                    onClose = {
                        navController.navigateUp()
                    },
                    onSendWorks = { selectedPages, message ->
                        sharePages(selectedPages, message)
                    }
                )
            }
        }
    }

    /**
     * The name is used both as the shared text and as the name passed when caching each bitmap.
     */
    fun sharePages(pages: List<Page>, name: String = "") {
        lifecycleScope.launch {
            try {
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                // Render each page and cache it as a shareable file
                val uris = pages
                    .mapNotNull {
                        // Pages whose bitmap is null are dropped, so three selected pages with one
                        // null bitmap produce two URIs.
                        it.getBitmap(requireContext())?.let { bitmap ->
                            cacheBitmapForUri(requireContext(), bitmap, name)
                        }
                    }
                intent.putParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    ArrayList(uris)
                )
                intent.putExtra(Intent.EXTRA_TEXT, name)
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(SHARING_EMAIL)
                )
                // The wildcard type lets any app that accepts arbitrary content appear in the
                // chooser.
                intent.type = "*/*"
                // Lets the receiving app read the cached file URIs.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(
                    Intent.createChooser(
                        intent,
                        "Select email"
                    )
                )
            } catch (e: Exception) {
                // A failure in rendering, caching or launching the chooser is only logged, and
                // nothing is shown to the user.
                Log.d(
                    this@SendWorkDialogFragment.javaClass.simpleName,
                    "Ошибка в запуске отправки страниц"
                )
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * The single recipient placed in the intent's email extra.
         */
        private const val SHARING_EMAIL = "works@example.com"
    }
}
