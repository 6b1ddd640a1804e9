/*
 * Hilt-injected view model with no dependencies or state, obtained by SettingsVBFragment through
 * viewModels().
 */
package com.telnelio.digitalplannerapp.settings.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(

) : ViewModel() {
}
