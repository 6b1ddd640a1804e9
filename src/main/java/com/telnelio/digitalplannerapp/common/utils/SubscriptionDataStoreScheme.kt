/*
 * Declares boolean Preferences DataStore keys for a trial flag and three availability flags.
 * Renaming a key string orphans the value already stored under it.
 */
package com.telnelio.digitalplannerapp.common.utils

import androidx.datastore.preferences.core.booleanPreferencesKey

object SubscriptionDataStoreScheme {
    val isTrialUsed = booleanPreferencesKey("isTrialUsed")
    val isOneWeekSubscriptionAvailable = booleanPreferencesKey("isOneWeekSubscriptionAvailable")
    val isOneMonthSubscriptionAvailable = booleanPreferencesKey("isOneMonthSubscriptionAvailable")
    val isThreeMonthsSubscriptionAvailable = booleanPreferencesKey("isThreeMonthsSubscriptionAvailable")
}
