package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telnelio.digitalplannerapp.common.utils.Dialogs
import com.telnelio.digitalplannerapp.common.utils.downloadToGalleryWithPermission
import com.telnelio.digitalplannerapp.common.utils.isInternetAvailable
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CustomBottomSheetDialogFragment::class)
class AiArtBottomSheetFragment : Hilt_AiArtBottomSheetFragment() {

    @Inject
    lateinit var storeInteractor: StoreInteractor

    /**
     * Scoped to the parent fragment, so generation state and favorites are shared with it and
     * outlive this sheet.
     */
    private val viewModel by viewModels<AiArtViewModel>({requireParentFragment()})

    /**
     * Lazy because requireContext() and the injected storeInteractor are only usable once the
     * fragment is attached.
     */
    private val aiArtLimitManager by lazy {
        AiArtLimitManager(requireContext(), storeInteractor) {
            showingLimitDialog.value = true
        }
    }
    private val showingLimitDialog = mutableStateOf(false)
    /**
     * Registered as a field because result launchers must be registered before the fragment is
     * created. The grant result is ignored.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val showResetDialog = remember { mutableStateOf(false) }

                // Until the flow emits, the limit counts as not reached.
                val isAiLimitReached = aiArtLimitManager.isLimited.collectAsState(initial = false)

                AiArtScreen(
                    modifier = Modifier.fillMaxSize(),
                    isAiLimitReached = isAiLimitReached,
                    aiTries = aiArtLimitManager.tries,
                    isGenerating = viewModel.isGenerating,
                    selectedTab = viewModel.selectedTab,
                    description = viewModel.description,
                    progress = viewModel.progress,
                    tips = viewModel.getTips(requireContext()),
                    result = viewModel.result,
                    favorites = viewModel.favorites,
                    onShowOffer = ::showOffer,
                    onGenerate = {
                        if (isAiLimitReached.value) {
                            // With the limit flag set, generation goes through the limit manager's
                            // attempt instead of running directly.
                            aiArtLimitManager.attempt {
                                generateImage(it)
                            }
                        } else {
                            generateImage(it)
                        }
                    },
                    onResultItemClick = viewModel::aiGenerationResultClick,
                    onLike = viewModel::onLike,
                    onDownload = ::downloadImage,
                    onEditClick = viewModel::onEdit,
                    onSelectAsStickerClick = ::selectAsASticker,
                    onFavoriteDelete = viewModel::deleteFromFavorites,
                    onUndo = { showResetDialog.value = true },
                    onClose = { dismiss() },
                )
                AiResultResetDialog(
                    showingDialog = showResetDialog,
                    onResetGeneration = viewModel::resetGenerationResult
                )
                AiArtLimitDialog(
                    showingLimitDialog = showingLimitDialog,
                    onClick = {
                        showOffer()
                    }
                )
            }
        }
    }

    private fun generateImage(description: String) {
        // Offline, a connection dialog is shown and nothing is generated.
        if (requireContext().isInternetAvailable()) {
            viewModel.generate(description, aiArtLimitManager)
        } else {
            Dialogs.internetConnection(requireContext()).show()
        }
    }
    private fun downloadImage(aiImage: AiImage) {
        // Uses the in-memory bitmap when present, otherwise decodes the saved file at path.
        val bitmap = aiImage.tempImage ?: BitmapFactory.decodeFile(aiImage.path)
        bitmap.downloadToGalleryWithPermission(
            requireActivity(),
            storagePermissionLauncher,
        )
    }

    private fun selectAsASticker(aiImage: AiImage) {
        dismiss()
        // The listener on REQUEST_KEY receives the image path under AI_IMAGE_AS_STICKER.
        setFragmentResult(REQUEST_KEY, bundleOf(AI_IMAGE_AS_STICKER to aiImage.path))
    }

    private fun showOffer(){
        parentFragment?.findNavController()?.navigateToOffer(place = "locked_functional")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet takes 85% of the screen height.
        setScreenHeightPercentage(view, 0.85f)
        // Swiping down cannot hide the sheet, so it closes only through onClose or sticker
        // selection.
        mBehavior?.isHideable = false
        viewModel.loadFavorites()
    }

    companion object {
        const val FAVORITES_BODY = 1
        const val AI_ART_BODY = 0
        const val FRAGMENT_TAG = "ai_art"
        const val REQUEST_KEY = "ai_art_request_key"
        const val AI_IMAGE_AS_STICKER = "ai_image_as_sticker"
    }
}
