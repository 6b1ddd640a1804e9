/*
 * Shows a bottom sheet, built with Compose, where the user types a description to generate AI
 * images, browses favorites, and downloads, likes, edits or deletes images. All screen state lives
 * in AiArtViewModel, which is scoped to the parent fragment. The fragment only connects that state
 * and the view-model callbacks to AiArtScreen. A generation request passes through
 * AiArtLimitManager when the limit flow reports true, then through a connectivity check, before
 * reaching the view model. A favorite picked as a sticker leaves as a fragment result carrying its
 * file path under REQUEST_KEY.
 */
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
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp

/**
 * The Hilt-generated base class extends CustomBottomSheetDialogFragment, so the sheet behavior and
 * the height helper used in onViewCreated are reached through it.
 */
@AndroidEntryPoint(CustomBottomSheetDialogFragment::class)
class AiArtBottomSheetFragment : Hilt_AiArtBottomSheetFragment() {

    /**
     * Hilt fills this field when the fragment attaches. It is first read only inside the lazy
     * limit manager, which the composition touches after the view exists.
     */
    @Inject
    lateinit var storeInteractor: StoreInteractor

    /**
     * The owner is the parent fragment, so this sheet and its parent share one view model
     * instance. Generation state and favorites therefore outlive a dismissal of the sheet.
     */
    private val viewModel by viewModels<AiArtViewModel>({requireParentFragment()})

    /**
     * The manager is lazy because requireContext() and the injected storeInteractor are not
     * available while properties are initialised. Its callback raises the flag that
     * AiArtLimitDialog observes.
     */
    private val aiArtLimitManager by lazy {
        AiArtLimitManager(requireContext(), storeInteractor) {
            showingLimitDialog.value = true
        }
    }
    /**
     * This is declared after the lazy manager, which still works because the manager's callback
     * reads the field only when invoked, long after construction.
     */
    private val showingLimitDialog = mutableStateOf(false)
    /**
     * The Activity Result API requires the launcher to be registered while the fragment is being
     * created, so it is a property initialiser. The grant result is not handled here; the launcher
     * is handed to downloadToGalleryWithPermission.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The sheet's whole view is a single ComposeView, so no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // This is held with remember, so it survives recomposition but resets whenever a
                // new view is created.
                val showResetDialog = remember { mutableStateOf(false) }

                // This stays false until the manager's flow first emits.
                val isAiLimitReached = aiArtLimitManager.isLimited().collectAsState(initial = false)

                AiArtScreen(
                    modifier = Modifier.fillMaxSize(),
                    isLimited = isAiLimitReached,
                    attempts = aiArtLimitManager.tries,
                    isProcessing = viewModel.isGenerating,
                    selectedTab = viewModel.selectedTab,
                    description = viewModel.description,
                    generationProgress = viewModel.progress,
                    tips = viewModel.getTips(requireContext()),
                    generationResult = viewModel.result,
                    favorites = viewModel.favorites,
                    onAttemptsClick = ::showOffer,
                    onGenerate = {
                        if (isAiLimitReached.value) {
                            // While limited, generation is wrapped in the manager's attempt, which
                            // receives generateImage as the action. Otherwise the image is
                            // generated directly.
                            aiArtLimitManager.attempt {
                                generateImage(it)
                            }
                        } else {
                            generateImage(it)
                        }
                    },
                    onAiGenerationResultImageClick = viewModel::aiGenerationResultClick,
                    onLike = viewModel::onLike,
                    onDownload = ::downloadImage,
                    onEdit = viewModel::onEdit,
                    onSelectFromFavorites = ::selectAsASticker,
                    onDelete = viewModel::deleteFromFavorites,
                    onResetGenerationResult = { showResetDialog.value = true },
                    onClose = { dismiss() },
                )
                // This is shown when showResetDialog becomes true through onResetGenerationResult,
                // and it clears the view model's result on confirm.
                AiResultResetDialog(
                    isShowing = showResetDialog,
                    onReset = viewModel::resetGenerationResult
                )
                // This is visible while showingLimitDialog is true, which the limit manager's
                // callback sets.
                AiArtLimitDialog(
                    isShowing = showingLimitDialog,
                    onBuyPremium = {
                        showOffer()
                    }
                )
            }
        }
    }

    /**
     * Without a connection, only the connection dialog is shown and the view model is not called.
     * The limit manager is passed along so the view model can work with it during generation.
     */
    private fun generateImage(description: String) {
        if (isInternetAvailable(requireContext())) {
            viewModel.generate(description, aiArtLimitManager)
        } else {
            Dialogs.internetConnection(requireContext()).show()
        }
    }
    private fun downloadImage(aiImage: AiImage) {
        // The in-memory tempImage is preferred. The file at path is decoded only when no temporary
        // bitmap is held.
        val bitmap = aiImage.tempImage ?: BitmapFactory.decodeFile(aiImage.path)
        bitmap.downloadToGalleryWithPermission(
            requireActivity(),
            storagePermissionLauncher,
        )
    }

    /**
     * The sheet is dismissed first, then the image path is delivered to whichever fragment listens
     * for REQUEST_KEY under AI_IMAGE_AS_STICKER.
     */
    private fun selectAsASticker(aiImage: AiImage) {
        dismiss()
        setFragmentResult(REQUEST_KEY, bundleOf(AI_IMAGE_AS_STICKER to aiImage.path))
    }

    private fun showOffer(){
        // Navigation uses the parent's nav controller. With no parent fragment, the safe call
        // makes this a no-op.
        parentFragment?.findNavController()?.navigateToOffer(place = "locked_functional")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet takes 85% of the screen height.
        setScreenHeightPercentage(view, 0.85f)
        // With isHideable false, the bottom sheet cannot be dragged into the hidden state.
        mBehavior?.isHideable = false
        // Favorites are reloaded each time the sheet's view is created.
        viewModel.loadFavorites()
    }

    companion object {
        /**
         * These are tab indices. AI_ART_BODY matches the 0 that selectedTab defaults to in
         * AiArtScreen.
         */
        const val FAVORITES_BODY = 1
        const val AI_ART_BODY = 0
        const val FRAGMENT_TAG = "ai_art"
        const val REQUEST_KEY = "ai_art_request_key"
        const val AI_IMAGE_AS_STICKER = "ai_image_as_sticker"
    }
}

/**
 * Every parameter has a default backed by remembered local state, so the screen can be composed
 * with no arguments. In the fragment, every argument comes from the view model or the limit
 * manager.
 */
@Composable
private fun AiArtScreen(
    modifier: Modifier = Modifier,
    isLimited: State<Boolean> = remember { mutableStateOf(false) },
    attempts: State<Int> = remember { mutableIntStateOf(0) },
    isProcessing: State<Boolean> = remember { mutableStateOf(false) },
    selectedTab: MutableState<Int> = remember { mutableStateOf(0) },
    description: MutableState<String> = remember { mutableStateOf("") },
    generationProgress: State<Float> = remember { mutableFloatStateOf(0f) },
    generationResult: SnapshotStateList<AiImage> = remember { mutableStateListOf() },
    favorites: SnapshotStateList<AiImage> = remember { mutableStateListOf() },
    tips: List<String> = emptyList(),
    onAttemptsClick: () -> Unit = {},
    onGenerate: (desc: String) -> Unit = {},
    onAiGenerationResultImageClick: (AiImage) -> Unit = {},
    onLike: (AiImage) -> Unit = {},
    onDownload: (AiImage) -> Unit = {},
    onEdit: (AiImage) -> Unit = {},
    onSelectFromFavorites: (AiImage) -> Unit = {},
    onDelete: (AiImage) -> Unit = {},
    onResetGenerationResult: () -> Unit = {},
    onClose: () -> Unit = {},
) {

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ) {
        // Each change of the target restarts a 3000 ms tween after a 1000 ms delay. For example,
        // if the target jumps from 0 to 100 and processing ends at once, the animated value only
        // starts moving after 1 s. It reaches 100 at 4 s, so generationInProgress stays true until
        // the animation passes 99. A target reset to 0 ends the loading state immediately.
        val progress = animateFloatAsState(
            generationProgress.value,
            animationSpec = tween(
                durationMillis = 3000,
                delayMillis = 1000
            ),
            label = ""
        )
        // Still generating while processing, or while the animated progress hasn't caught up yet
        val generationInProgress =
            isProcessing.value || (progress.value in 1f..99f) && generationProgress.value != 0f

        // The content swap animates only when generationInProgress flips. The body gets the target
        // value as isLoading and reads its state holders directly.
        AnimatedContent(generationInProgress, label = "") {
            // Here it is the target value of generationInProgress, and the body is called with
            // AnimatedContentScope as its receiver.
            AiArtScreenBody(
                isLoading = it,
                progress = progress,
                generationResult = generationResult,
                onClose = onClose,
                selectedTab = selectedTab,
                isLimited = isLimited,
                onAttemptsClick = onAttemptsClick,
                attempts = attempts,
                favorites = favorites,
                onEdit = onEdit,
                onDelete = onDelete,
                onSelectFromFavorites = onSelectFromFavorites,
                description = description,
                tips = tips,
                onGenerate = onGenerate,
                onResetGenerationResult = onResetGenerationResult,
                onAiGenerationResultImageClick = onAiGenerationResultImageClick,
                onLike = onLike,
                onDownload = onDownload
            )
        }
    }
}

/**
 * The loader while isLoading, otherwise the header, the tabs and the selected page.
 */
@Composable
private fun AnimatedContentScope.AiArtScreenBody(
    isLoading: Boolean,
    progress: State<Float>,
    generationResult: SnapshotStateList<AiImage>,
    onClose: () -> Unit,
    selectedTab: MutableState<Int>,
    isLimited: State<Boolean>,
    onAttemptsClick: () -> Unit,
    attempts: State<Int>,
    favorites: SnapshotStateList<AiImage>,
    onEdit: (AiImage) -> Unit,
    onDelete: (AiImage) -> Unit,
    onSelectFromFavorites: (AiImage) -> Unit,
    description: MutableState<String>,
    tips: List<String>,
    onGenerate: (String) -> Unit,
    onResetGenerationResult: () -> Unit,
    onAiGenerationResultImageClick: (AiImage) -> Unit,
    onLike: (AiImage) -> Unit,
    onDownload: (AiImage) -> Unit,
) = AiArtScreenContent(
    progress, generationResult, onClose, selectedTab, isLimited, onAttemptsClick, attempts, favorites, onEdit,
    onDelete, onSelectFromFavorites, description, tips, onGenerate, onResetGenerationResult,
    onAiGenerationResultImageClick, onLike, onDownload
)(this, isLoading)
