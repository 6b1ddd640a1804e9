/*
 * Holds the Compose-observable state for an AI art panel and sends user actions to AiArtInteractor
 * on coroutines. Generation collects a stream of progress values and image lists into result.
 * Liking, saving and deleting go through the interactor, then update the liked flag on the
 * matching result image and reload favorites. The selected image is the shared target of ratio
 * changes, background removal and saving, with isProcessingSelectedImage raised while an edit
 * runs.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.domain.models.ai_art.AiImage
import com.telnelio.digitalplannerapp.domain.usecase.AiArtInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AiArtViewModel @Inject constructor(
    private val interactor: AiArtInteractor
): ViewModel() {

    val isGenerating = mutableStateOf(false)
    val progress = mutableFloatStateOf(0f)

    val isProcessingSelectedImage = mutableStateOf(false)
    val selectedAiImage = mutableStateOf<AiImage?>(null)
    val description = mutableStateOf("")
    val selectedTab = mutableStateOf(0)
    val result: SnapshotStateList<AiImage> = mutableStateListOf()
    val favorites: SnapshotStateList<AiImage> = mutableStateListOf()

    /**
     * Not observable state; removeBackground reads it to choose between the path-based and the
     * bitmap-based removal, so set it before calling that method.
     */
    var isUserPhoto = false

    fun generate(
        description: String,
        aiArtLimitManager: AiArtLimitManager,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Progress is set to 1 before the first emission and is then overwritten by each
            // emitted pair.
            progress.floatValue = 1f
            isGenerating.value = true


            interactor.generate(description).collect { pair ->
                progress.floatValue = pair.first
                // An emission with an empty list only updates progress and keeps the previous
                // images; a non-empty list replaces them all.
                if (pair.second.isNotEmpty()) {
                    result.clear()
                    result.addAll(pair.second)
                }
            }

            // After the stream completes, waits PROGRESS_ANIMATION_DELAY milliseconds before
            // clearing progress and the flag, then counts one try with the limit manager.
            delay(PROGRESS_ANIMATION_DELAY)
            progress.floatValue = 0f
            isGenerating.value = false
            aiArtLimitManager.incrementTries()
        }
    }

    fun resetGenerationResult() {
        result.clear()
    }

    fun getTips(context: Context): List<String> {
        val tips = mutableListOf<String>()
        try {
            var i = 1
            while (true) {
                // Looks up ai_tips_1, ai_tips_2 and so on until the first name with no resource
                // (id 0); with tips 1 to 3 defined and 5 defined, only three are returned.
                val resourceId = context.resources.getIdentifier("ai_tips_$i", "string", context.packageName)
                if (resourceId != 0) {
                    tips.add(context.getString(resourceId))
                    i++
                } else {
                    break
                }
            }
        } catch (e: Exception) {
            // Any exception ends the scan and returns the tips collected so far.
            e.printStackTrace()
        }
        return tips
    }

    fun aiGenerationResultClick(aiImage: AiImage) {
        selectedAiImage.value = aiImage
    }

    fun onLike(aiImage: AiImage) {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.saveToFavorites(aiImage)
            setLikedToResultImage(aiImage)
            // Tab index 1 is the one this code switches to after every save.
            selectedTab.value = 1
            loadFavorites()
        }
    }

    fun onSave() {
        val image = selectedAiImage.value ?: return

        // Runs on the scope's default dispatcher, unlike onLike, and clears the selection once
        // saved.
        viewModelScope.launch {
            interactor.saveToFavorites(image)
            setLikedToResultImage(image)
            loadFavorites()
            selectedAiImage.value = null
            selectedTab.value = 1
        }
    }

    /**
     * Returns the path reported by saveToFavorites, or an empty string when nothing is selected;
     * the caller is suspended until favorites are reloaded and the tab has switched.
     */
    suspend fun saveUserImageToFavorites(): String {
        val image = selectedAiImage.value ?: return ""

        return withContext(Dispatchers.IO) {
            val path = interactor.saveToFavorites(image)
            setLikedToResultImage(image)
            loadFavorites()
            selectedAiImage.value = null
            selectedTab.value = 1
            path
        }
    }

    fun changeRatio(ratio: String) {
        val image = selectedAiImage.value ?: return

        viewModelScope.launch(Dispatchers.IO) {
            isProcessingSelectedImage.value = true

            // A null bitmap leaves the selection unchanged; the copy reads the current value, so a
            // selection cleared meanwhile stays null.
            interactor.changeRatio(image, ratio)?.let { bitmap ->
                selectedAiImage.value = selectedAiImage.value?.copy(
                    ratio = ratio,
                    tempImage = bitmap,
                )
            }

            isProcessingSelectedImage.value = false
        }
    }

    fun removeBackground() {
        if (selectedAiImage.value == null) return

        viewModelScope.launch(Dispatchers.IO) {
            isProcessingSelectedImage.value = true

            // AI images are processed by file path; user photos only by their in-memory tempImage,
            // and without one the flag is cleared and nothing changes.
            val bitmap = if (!isUserPhoto) {
                if (selectedAiImage.value == null) {
                    isProcessingSelectedImage.value = false
                    return@launch
                }

                interactor.removeBackground(selectedAiImage.value!!.path)
            } else {
                val tempImage = selectedAiImage.value?.tempImage
                if (tempImage == null) {
                    isProcessingSelectedImage.value = false
                    return@launch
                }

                interactor.removeBackgroundFromUserPhoto(tempImage)
            }

            // Only tempImage is replaced, so path and the other fields of the selection are kept.
            selectedAiImage.value = selectedAiImage.value?.copy(
                tempImage = bitmap,
            )

            isProcessingSelectedImage.value = false
        }
    }

    fun onEdit(aiImage: AiImage) {
        selectedAiImage.value = aiImage
    }

    fun deleteFromFavorites(aiImage: AiImage) {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.deleteFromFavorites(aiImage)
            // Clears the liked flag on the matching result image, if there is one.
            setLikedToResultImage(aiImage, false)
            loadFavorites()
        }
    }

    fun loadFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            val f = interactor.getFavorites()
            // The fetch runs on IO, but the observable list is replaced on the main thread.
            withContext(Dispatchers.Main) {
                favorites.clear()
                favorites.addAll(f)
            }
        }
    }

    // Result images are matched by their file name (the part of the path after the last '/').
    private fun setLikedToResultImage(aiImage: AiImage, newValue: Boolean = true) {
        // For example, "/a/img1.png" and "/b/c/img1.png" both yield "img1.png" and match; only the
        // first match is updated.
        val index = result.indexOfFirst {
            it.path.substringAfterLast('/') == aiImage.path.substringAfterLast('/')
        }
        if (index != -1) {
            result[index] = result[index].copy(isLiked = newValue)
        }
    }

    companion object {
        const val PROGRESS_ANIMATION_DELAY = 3000L
    }
}
