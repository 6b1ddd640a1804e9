/*
 * Declares three Preferences DataStores as Context extension properties, each backed by its own
 * named file; the preferencesDataStore delegate keeps a single instance per name within the
 * process.
 */
package com.telnelio.digitalplannerapp.common.utils

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

val Context.subscriptionDataStore: DataStore<Preferences> by preferencesDataStore(name = "subscription")
val Context.rateUsDataStore: DataStore<Preferences> by preferencesDataStore(name = "rateus")
val Context.inspirationDataStore: DataStore<Preferences> by preferencesDataStore(name = "inspiration")
