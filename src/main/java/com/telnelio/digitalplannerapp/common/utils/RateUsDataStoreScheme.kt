/*
 * Declares typed Preferences DataStore keys: two Int counters and one Long. The key strings are
 * what get persisted, so they must stay stable for stored values to remain readable.
 */
package com.telnelio.digitalplannerapp.common.utils

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

object RateUsDataStoreScheme {
    val numberOfSavedTemplates = intPreferencesKey("numberOfSavedTemplates")
    val numberOfInputsApplication = intPreferencesKey("numberOfInputsApplication")
    val timeOfTheLastShow = longPreferencesKey("timeOfTheLastShow")
}
