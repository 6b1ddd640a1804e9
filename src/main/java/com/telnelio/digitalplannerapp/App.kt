/*
 * Sets up the application process: it tells Coil how to build its image loader, starts the
 * analytics and store libraries, forces the light theme, and adds one to a stored launch counter
 * on every process start.
 */
package com.telnelio.digitalplannerapp

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgestore.BridgeStore
import com.telnelio.digitalplannerapp.common.utils.RateUsDataStoreScheme
import com.telnelio.digitalplannerapp.common.utils.rateUsDataStore
import com.telnelio.digitalplannerapp.ui.MainActivity
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@HiltAndroidApp(Application::class)
class App : Hilt_App(), ImageLoaderFactory {

    /**
     * Coil uses this for its shared loader because App implements ImageLoaderFactory; disk caching
     * is off, so images are not written to disk.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(applicationContext)
            .diskCachePolicy(CachePolicy.DISABLED)
            .crossfade(true)
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        BridgeAnalytics.init(this)
        BridgeAnalytics.enableSystemEvents(this, MainActivity::class)
        BridgeStore.init(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The counter update runs as a coroutine so onCreate does not wait for it; a missing value
        // counts as 0, so the first launch stores 1.
        MainScope().launch {
            rateUsDataStore.edit {
                it[RateUsDataStoreScheme.numberOfInputsApplication] =
                    (it[RateUsDataStoreScheme.numberOfInputsApplication] ?: 0) + 1
            }
        }
    }
}
