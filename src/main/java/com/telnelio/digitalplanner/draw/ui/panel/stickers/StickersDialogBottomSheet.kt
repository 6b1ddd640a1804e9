/*
 * Shows a Compose bottom sheet of sticker categories and their stickers, and sends the chosen
 * sticker or a gallery request back to the caller. The fragment reads the purchase state from
 * StoreInteractor and the sticker lists from a StickerViewModel scoped to the parent fragment. It
 * passes both into StickersScreen and reports choices as a fragment result under REQUEST_KEY.
 * StickersScreen and StickersScreenTablet each keep the selected category as local state, give
 * StickerCategories a callback that replaces it, and render it through StickersGrid inside
 * AnimatedContent. Each category is a list of name/bitmap pairs, and its first pair stands for the
 * whole category.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.telnelio.digitalplannerapp.common.utils.navigateToOffer
import com.telnelio.monetization.StoreInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class StickersDialogBottomSheet: Hilt_StickersDialogBottomSheet() {

    @Inject
    lateinit var storeInteractor: StoreInteractor

    /**
     * The view model belongs to the parent fragment, so the sticker lists are shared with it and
     * outlive this sheet between openings.
     */
    private val stickerViewModel: StickerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        const val FRAGMENT_TAG = "stickers"
        // Results go out under this key: the bundle holds either STICKER_KEY with the sticker's
        // name string or GALLERY_KEY set to true, and a single result never carries both.
        const val REQUEST_KEY = "sticker"
        const val STICKER_KEY = "sticker_key"
        const val GALLERY_KEY = "gallery_key"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The nav controller is looked up once here and captured by the click lambda below.
        val navController = findNavController()
        return ComposeView(requireContext()).also {
            it.setContent {
                // Until the purchase flow emits, isPremium is false, so locked stickers count as
                // locked; collection pauses while the lifecycle is below STARTED.
                val isPremium by storeInteractor.isPurchased.collectAsStateWithLifecycle(false)
                Box(modifier = Modifier) {
                    val stickers = stickerViewModel.stickers
                    StickersScreen(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        isSubbed = isPremium,
                        stickers = stickers,
                        onStickerSelected = { sticker, isLocked ->
                            if (!isPremium && isLocked) {
                                // A locked sticker chosen without a purchase opens the offer
                                // screen and leaves the sheet open; no fragment result is set.
                                navController.navigateToOffer(
                                    place = "locked_functional"
                                )
                            } else {
                                dismiss()
                                // Only the pair's first element, the name string, is returned; the
                                // bitmap stays here.
                                setFragmentResult(
                                    REQUEST_KEY,
                                    bundleOf(STICKER_KEY to sticker.first)
                                )
                            }
                        },
                        onGalleryClicked = {
                            setFragmentResult(REQUEST_KEY, bundleOf(GALLERY_KEY to true))
                            dismiss()
                        },
                        onClose = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Phone layout: keeps the selected category, lists category heads above a grid of the selected
 * category, and wraps everything in a Surface with rounded top corners.
 */
@Composable
private fun StickersScreen(
    modifier: Modifier = Modifier,
    isSubbed: Boolean = false,
    stickers: SnapshotStateList<List<Pair<String, Bitmap?>>>,
    onStickerSelected: (Pair<String, Bitmap?>, Boolean) -> Unit = { _, _ -> },
    onGalleryClicked: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The first sticker of each category stands for that category
    val stickerCategories = stickers.map { it.firstOrNull() }
    // Keyed on the first category, so the selection resets to the first list whenever that list
    // changes, for example when loading fills an empty list. Before any load it is null.
    val selectedCategory =
        remember(stickers.firstOrNull()) {
            mutableStateOf(stickers.firstOrNull())
        }
    // Recomputed only when the selection changes; the selected category's first pair is handed to
    // the grid as freeSticker.
    val freeSticker =
        remember(selectedCategory.value) {
            selectedCategory.value?.firstOrNull()
        }

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The remembered callback keeps one lambda across recompositions. It picks the list
            // whose first pair equals the tapped pair; with three lists, tapping the head of the
            // third selects the third. If nothing matches, the selection becomes null.
            StickerCategories(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth(),
                stickerCategories,
                selectedCategory.value?.firstOrNull(),
                remember(selectedCategory, stickers) {
                    { category: Pair<String, Bitmap?>? ->
                        selectedCategory.value = stickers.firstOrNull { it.firstOrNull() == category }
                    }
                },
                onGalleryClicked,
                onClose,
            )
            // The target is the whole stickers list, not the selected category, so switching
            // category alone does not start a content transition.
            AnimatedContent(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                targetState = stickers,
                label = "",
            ) { _ ->
                StickersGrid(
                    selectedCategory,
                    isSubbed,
                    freeSticker,
                    onStickerSelected,
                    stickers,
                )
            }
        }
    }
}

/**
 * The stickers of the selected category, or a spinner while none are loaded.
 */
@Composable
private fun AnimatedContentScope.StickersGrid(
    selectedCategory: MutableState<List<Pair<String, Bitmap?>>?>,
    isSubbed: Boolean,
    freeSticker: Pair<String, Bitmap?>?,
    onStickerSelected: (Pair<String, Bitmap?>, Boolean) -> Unit,
    stickers: SnapshotStateList<List<Pair<String, Bitmap?>>>,
) = StickersScreenContent(selectedCategory, isSubbed, freeSticker, onStickerSelected)(this, stickers)

/**
 * Same state and callbacks as StickersScreen, but the Surface has default corners and the function
 * is public so it can be used outside this file.
 */
@Composable
fun StickersScreenTablet(
    modifier: Modifier = Modifier,
    isSubbed: Boolean = false,
    stickers: SnapshotStateList<List<Pair<String, Bitmap?>>>,
    onStickerSelected: (Pair<String, Bitmap?>, Boolean) -> Unit = { _, _ -> },
    onGalleryClicked: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The first sticker of each category stands for that category
    val stickerCategories = stickers.map { it.firstOrNull() }
    // As on the phone layout, the selection follows the first category and resets when that
    // category changes.
    val selectedCategory =
        remember(stickers.firstOrNull()) {
            mutableStateOf(stickers.firstOrNull())
        }
    // This is the first pair of the tablet selection, recomputed only when that selection changes.
    val freeSticker =
        remember(selectedCategory.value) {
            selectedCategory.value?.firstOrNull()
        }

    Surface(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            StickerCategories(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth(),
                stickerCategories,
                selectedCategory.value?.firstOrNull(),
                remember(selectedCategory, stickers) {
                    { category: Pair<String, Bitmap?>? ->
                        selectedCategory.value = stickers.firstOrNull { it.firstOrNull() == category }
                    }
                },
                onGalleryClicked,
                onClose,
            )
            // Animates only when the stickers list itself changes, not on a category tap.
            AnimatedContent(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                targetState = stickers,
                label = "",
            ) { _ ->
                StickersGrid(
                    selectedCategory,
                    isSubbed,
                    freeSticker,
                    onStickerSelected,
                    stickers,
                )
            }
        }
    }
}
