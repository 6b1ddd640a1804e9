package com.telnelio.digitalplannerapp.journal.ui.journal_templates

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.res.AssetManager
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.domain.models.Journal
import com.telnelio.digitalplannerapp.domain.usecase.journal.SaveJournalUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Exposes the saved journal through newJournal, which stays null until a createJournal call has
 * finished saving.
 */
@HiltViewModel
class JournalTemplatesViewModel @Inject constructor(private val saveJournalUseCase: SaveJournalUseCase) :
    ViewModel() {

    private val _newJournal = MutableStateFlow<Journal?>(null)
    val newJournal: StateFlow<Journal?> = _newJournal.asStateFlow()

    /**
     * New journals start with no pages, and the chosen cover asset name becomes assetName.
     */
    fun createJournal(name:String, assetName:String){
        viewModelScope.launch {
            val journal = Journal(
                assetName = assetName,
                name = name,
                pages = emptyList()
            )
            // The use case's return value replaces the state, so observers see what the save
            // produced rather than the unsaved journal built above.
            _newJournal.value = saveJournalUseCase.invoke(journal)
        }
    }
    /**
     * Any failure while listing or decoding assets returns an empty list, so one bad asset empties
     * the whole result.
     */
    fun getJournalCovers(assetsManager: AssetManager ): List<Pair<String, Drawable?>> {
        try {
            // Load every asset in the assets root whose name contains "cover"
            val assetFileNames = assetsManager.list("")?.filter { it.contains("cover") }
                ?.map {
                    val stream = assetsManager.open(it)
                    val drawable = Drawable.createFromStream(stream, null)
                    stream.close()
                    Pair(it, drawable)
                }

            // Remove duplicates based on the asset name (first item of the pair)
            val uniqueAssetFileNames = assetFileNames?.distinctBy { it.first }

            // Sort the list by asset name in descending order
            val sortedAssetFileNames = uniqueAssetFileNames?.sortedByDescending { it.first }

            // Return the sorted list
            return sortedAssetFileNames ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

}
