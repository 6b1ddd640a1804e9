/*
 * Builds the single Room database instance that the DAO providers draw from, stored under the name
 * planner-database.
 */
package com.telnelio.digitalplannerapp.database.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import androidx.room.Room
import com.telnelio.digitalplannerapp.database.Converters
import com.telnelio.digitalplannerapp.database.MIGRATION_1_2
import com.telnelio.digitalplannerapp.database.PlannerDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): PlannerDatabase {
        // The registered migration upgrades version 1 to version 2 in place. For any other version
        // gap with no migration, Room drops and recreates the tables and loses stored data.
        return Room.databaseBuilder<PlannerDatabase>(
            context,
            PlannerDatabase::class.java,
            "planner-database"
        ).addMigrations(MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .addTypeConverter(Converters())
            .build()
    }
}
