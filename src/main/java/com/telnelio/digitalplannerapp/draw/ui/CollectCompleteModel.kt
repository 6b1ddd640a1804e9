/*
 * Collects the view model's complete page state and, on each Success, rebuilds the editor from it.
 * The template bitmap becomes the canvas background, saved shapes are replayed, and stickers get
 * their bitmaps loaded before going to the photo editor. The fragment's addedStickers list is
 * replaced with these stickers, so later additions append to the same list the editor was given.
 */
package com.telnelio.digitalplannerapp.draw.ui

import android.util.Log
import com.telnelio.digitalplanner.draw.ui.DrawState
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader

internal suspend fun DrawFragment.collectCompleteModel() {

        viewModel.completeModel.collect { completeModel ->
            if (completeModel is DrawState.Success) {
                with(viewBinding) {
                    photoEditorView.source.apply {
                        // If the bitmap is null, the previous background stays in place.
                        val bitmap = PageAssetsLoader.getBitmap(requireContext(), completeModel.pageCompleteModel.pageTemplateUri)
                        if (bitmap != null) {
                            setImageBitmap(bitmap)
                            adjustViewBounds = true
                        }
                    }
                }
                // A template URI containing the text Empty Page switches the tools into empty-page
                // mode; this code only ever sets the flag to true.
                if (completeModel.pageCompleteModel.pageTemplateUri.contains("Empty Page")) {
                    toolsViewModel.updateEmptyPage(true)
                }

                if (completeModel.pageCompleteModel.shapes.isNotEmpty()) {
                    photoEditor?.addSavedShapes(completeModel.pageCompleteModel.shapes)
                }

                if (completeModel.pageCompleteModel.stickers.isNotEmpty()) {
                    val stickers = completeModel.pageCompleteModel.stickers.map { sticker ->

                        val bitmap = try {
                            sticker.getBitmap(requireContext())
                        } catch (e: Exception) {
                            Log.d(this::class.java.simpleName, "Ошибка в загрузке стикера")
                            e.printStackTrace()
                            null
                        }
                        sticker.copy(bitmap = bitmap)
                    }
                    addedStickers.clear()
                    addedStickers.addAll(stickers)
                    photoEditor?.addSavedStickers(addedStickers)
                }
            }
        }
    }
