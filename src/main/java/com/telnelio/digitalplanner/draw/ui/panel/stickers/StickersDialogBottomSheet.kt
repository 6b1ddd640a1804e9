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

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class StickersDialogBottomSheet: Hilt_StickersDialogBottomSheet() {

    @Inject
    lateinit var storeInteractor: StoreInteractor

    /**
     * Scoped to the parent fragment, so the sheet shares the sticker list with the fragment that
     * opened it.
     */
    private val stickerViewModel: StickerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        const val FRAGMENT_TAG = "stickers"
        // Both results use this key; a listener tells them apart by whether STICKER_KEY (the
        // sticker's first value) or GALLERY_KEY (true) is present.
        const val REQUEST_KEY = "sticker"
        const val STICKER_KEY = "sticker_key"
        const val GALLERY_KEY = "gallery_key"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Looked up once, before composition, and reused by the click handlers.
        val navController = findNavController()
        return ComposeView(requireContext()).also {
            it.setContent {
                // Starts as false until the store emits, so locked stickers lead to the offer
                // screen until purchase state arrives.
                val isPremium by storeInteractor.isPurchased.collectAsStateWithLifecycle(false)
                Box(modifier = Modifier) {
                    val stickers = stickerViewModel.stickers
                    StickersScreen(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        isPremium = isPremium,
                        stickers = stickers,
                        onStickerClick = { sticker, isLocked ->
                            if (!isPremium && isLocked) {
                                // The sheet stays open here; only unlocked or premium picks
                                // dismiss it.
                                navController.navigateToOffer(
                                    place = "locked_functional"
                                )
                            } else {
                                dismiss()
                                setFragmentResult(
                                    REQUEST_KEY,
                                    bundleOf(STICKER_KEY to sticker.first)
                                )
                            }
                        },
                        onGalleryClick = {
                            setFragmentResult(REQUEST_KEY, bundleOf(GALLERY_KEY to true))
                            dismiss()
                        },
                        onFreeCloudClick = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }
}
