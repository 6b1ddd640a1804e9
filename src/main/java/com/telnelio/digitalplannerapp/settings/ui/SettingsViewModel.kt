package com.telnelio.digitalplannerapp.settings.ui

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Holds no state; the injected constructor lets viewModels() build it.
 */
class SettingsViewModel @Inject constructor(

) : ViewModel() {
}
