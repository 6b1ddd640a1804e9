/*
 * A Hilt-injected view model that exposes the rate-us DataStore preferences as a state flow and
 * writes two values into it: when the prompt was last shown and how many times the application was
 * entered. Each write runs in its own viewModelScope coroutine, so it is cancelled if the view
 * model is cleared first.
 */
package com.telnelio.digitalplannerapp.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.icu.util.Calendar
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnelio.digitalplannerapp.common.utils.RateUsDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.rateUsDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Captured once at construction, so timeInMillis gives that moment rather than the moment of a
     * later call.
     */
    val calendar: Calendar = Calendar.getInstance()

    /**
     * Holds null until the first emission and collects only while it has subscribers.
     */
    val numberSavedPage: StateFlow<Preferences?> = context.rateUsDataStore.data
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    fun updateTimeOfTheLastShow() {
        viewModelScope.launch {
            context.rateUsDataStore.edit { pref ->
                pref[RateUsDataStoreScheme.timeOfTheLastShow] = calendar.timeInMillis
            }
        }
    }

    fun updateInputsApplication() {
        viewModelScope.launch {
            context.rateUsDataStore.edit { pref ->
                val number = pref[RateUsDataStoreScheme.numberOfInputsApplication] ?: 0
                // The read and the increment happen inside one edit transaction, and a missing key
                // counts as 0, so the first call stores 1.
                pref[RateUsDataStoreScheme.numberOfInputsApplication] = number + 1
            }
        }
    }
}
