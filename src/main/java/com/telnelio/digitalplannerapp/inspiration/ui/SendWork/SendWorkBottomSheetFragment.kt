package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import com.telnelio.digitalplannerapp.common.ui.BaseBottomSheetDialogFragment
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.storage.cacheBitmapForUri
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.inspiration.ui.InspirationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class SendWorkBottomSheetFragment : Hilt_SendWorkBottomSheetFragment() {

    /**
     * Scoped to the activity rather than this fragment, so the loaded pages are shared with other
     * fragments of the same activity and outlive the sheet's dismissal.
     */
    private val viewModel: InspirationViewModel by activityViewModels()

    companion object {
        private const val SHARING_EMAIL = "inbox@mail.example"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The controller is read once, before composition, so the close lambda captures it instead
        // of looking it up on each click.
        val navController = findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                SendWorkScreen(
                    pages = viewModel.pages.collectAsStateWithLifecycle(),
                    onClose = { navController.navigateUp() },
                    onSendWorks = { pages, name -> sharePages(pages, name) }
                )
            }
        }
    }

    /**
     * Loading starts in onCreate, before any view exists. The list reaches the screen through the
     * flow collected in onCreateView, which only collects while the lifecycle is at least STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadPages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isHideable = false stops the sheet from being swiped down to hidden, so the header's
        // close button and navigateUp are the way out; the safe call does nothing if mBehavior is
        // still null.
        setupBottomSheetFullScreen(view)
        mBehavior?.isHideable = false
    }

    /**
     * Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed. The name is
     * used both as the cached file name argument and as EXTRA_TEXT. For example, three selected
     * pages where one has no bitmap produce two URIs; if none resolve, the chooser still opens
     * with an empty stream list.
     */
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
                // putParcelableArrayListExtra needs an ArrayList, so the array is copied back into
                // one.
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris.toMutableList()))
                intent.putExtra(Intent.EXTRA_TEXT, name)
                // EXTRA_EMAIL takes a String array of recipients, even for a single address.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(SHARING_EMAIL))
                // The wildcard type lets any app that accepts multiple streams appear in the
                // chooser.
                intent.setType("*/*")
                // Lets the chosen app read the cached files' content URIs without holding storage
                // permission itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val chooser = Intent.createChooser(intent, "Select email")
                startActivity(chooser)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.d(this@SendWorkBottomSheetFragment.javaClass.simpleName, "Ошибка в запуске отправки страниц")
                e.printStackTrace()
                // context may be null by now if the fragment detached during the work, so the
                // toast is skipped rather than calling requireContext, which would throw.
                context?.let { Toast.makeText(it, "Could not send the pages", Toast.LENGTH_SHORT).show() }
            }
        }
    }
}

/**
 * All state is passed in or kept locally, and every parameter has a default, so the screen can
 * render without a fragment or view model, as the preview does.
 */
@Composable
fun SendWorkScreen(
    pages: State<List<Page>> = remember { mutableStateOf(listOf()) },
    onClose: () -> Unit = {},
    onSendWorks: (List<Page>, String) -> Unit = {pages,name-> }
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
    ){

        // Both values are held with remember, not rememberSaveable, so they reset when this
        // composition is recreated.
        var nickname by remember { mutableStateOf("") }
        // A snapshot state list, so additions and removals made by PagesToSendComponent recompose
        // the send button's enabled state.
        val selectedPages = remember { mutableStateListOf<Page>() }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            BottomSheetHeader(
                onClose = onClose,
                modifier = Modifier.padding(top = 16.dp)
            )

            // Inside a Column, fillMaxHeight fractions apply to the height left after the earlier
            // children. For example, if 600dp remain when the pages area is measured, its 0.7f
            // gives it 420dp.
            SendWorkTitleComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.35f)
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
            )
            NameFieldComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                value = nickname,
                onValueChange = { nickname = it }
            )

            // Keyed on the list value, so going from empty to loaded animates between the
            // placeholder and the page picker.
            AnimatedContent(targetState = pages.value, modifier = Modifier.fillMaxHeight(0.7f)) {
                if(it.isEmpty()){
                    Box(modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(id = R.string.no_works_for_contest),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = Colors.placeHolderColor,
                            fontFamily = Fonts.rawLineRegular,
                            textAlign = TextAlign.Center)
                    }
                }else {
                    // Receives the State itself rather than its value, so the picker reads the
                    // current list on its own.
                    PagesToSendComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        pages = pages,
                        selectedPages= selectedPages
                    )
                }
            }

            DescriptionComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.3f)
                    .padding(horizontal = 16.dp)
            )

            // Enabled only with at least one selected page and a nickname containing a
            // non-whitespace character. For example, a nickname of "  " keeps it disabled.
            SendButtonComponent(
                modifier = Modifier
                    .fillMaxSize(),
                isEnabled = selectedPages.isNotEmpty() && nickname.isNotBlank(),
                onClick = {
                    onSendWorks(selectedPages, nickname)
                }
            )

        }
    }


}

/**
 * Uses every default, so the empty page list shows the no-works placeholder.
 */
@Preview(showBackground = false, name = "Inspiration Fragment Preview Dark")
@Composable
private fun Preview(){
    SendWorkScreen()
}
