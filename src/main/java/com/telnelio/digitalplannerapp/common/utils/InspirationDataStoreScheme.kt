/*
 * Declares the typed Preferences DataStore key for a first-opening boolean flag.
 */
package com.telnelio.digitalplannerapp.common.utils

import androidx.datastore.preferences.core.booleanPreferencesKey

object InspirationDataStoreScheme {
    val isFirstOpening = booleanPreferencesKey("isFirstOpening")
}
