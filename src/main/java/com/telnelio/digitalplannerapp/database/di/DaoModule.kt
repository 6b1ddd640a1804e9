/*
 * Makes each data-access object of the Room planner database available for Hilt injection. Every
 * provider takes the singleton PlannerDatabase and returns the matching DAO from it, so all DAOs
 * work against one shared database instance.
 */
package com.telnelio.digitalplannerapp.database.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.telnelio.digitalplannerapp.database.PlannerDatabase
import com.telnelio.digitalplannerapp.database.dao.JournalDao
import com.telnelio.digitalplannerapp.database.dao.PageAndShapesDao
import com.telnelio.digitalplannerapp.database.dao.PageDao
import com.telnelio.digitalplannerapp.database.dao.ShapeDao
import com.telnelio.digitalplannerapp.database.dao.StickerDao
import com.telnelio.digitalplannerapp.database.dao.SubscriptionStatusDao
import com.telnelio.digitalplannerapp.database.dao.TextDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DaoModule {
    /**
     * Singleton scope keeps one instance of each DAO for the app's lifetime. Hilt matches
     * providers by return type, so a method's name has no effect on injection.
     */
    @Provides
    @Singleton
    fun provideJournalDao(database: PlannerDatabase): JournalDao {
        return database.journalDao()
    }

    @Provides
    @Singleton
    fun providePageDao(database: PlannerDatabase): PageDao {
        return database.pageDao()
    }

    @Provides
    @Singleton
    fun provideStickerDao(database: PlannerDatabase): StickerDao {
        return database.stickerDao()
    }

    @Provides
    @Singleton
    fun provideShapeDao(database: PlannerDatabase): ShapeDao {
        return database.shapeDao()
    }

    @Provides
    @Singleton
    fun providePageAndShapes(database: PlannerDatabase): PageAndShapesDao {
        return database.pageAndShapesDao()
    }


    @Provides
    @Singleton
    fun provideSubscriptionStatusDao(database: PlannerDatabase): SubscriptionStatusDao {
        return database.subscriptionStatusDao()
    }

    @Provides
    @Singleton
    fun provideTextDao(database: PlannerDatabase): TextDao {
        return database.textDao()
    }


}
