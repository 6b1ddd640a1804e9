package com.telnelio.digitalplannerapp.analytics.di

import com.telnelio.digitalplannerapp.analytics.AnalyticsHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule {

    /**
     * Singleton scope makes every injection point share one AnalyticsHelper instance.
     */
    @Provides
    @Singleton
    fun provideAnalytics(): AnalyticsHelper {
        return AnalyticsHelper()
    }
}
