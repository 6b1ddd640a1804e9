/*
 * Hilt module that supplies one AnalyticsHelper for the whole app, built with its no-argument
 * constructor the first time it is requested.
 */
package com.telnelio.digitalplannerapp.analytics.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.telnelio.digitalplannerapp.analytics.AnalyticsHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalytics(): AnalyticsHelper {
        return AnalyticsHelper()
    }
}
