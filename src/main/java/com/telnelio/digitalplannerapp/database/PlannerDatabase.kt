/*
 * Declares the Room database: six entity tables at schema version 2, with one accessor for each
 * DAO. Room generates the code behind these accessors, so callers get each DAO from the database
 * instance.
 */
package com.telnelio.digitalplannerapp.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telnelio.digitalplannerapp.database.dao.JournalDao
import com.telnelio.digitalplannerapp.database.dao.PageAndShapesDao
import com.telnelio.digitalplannerapp.database.dao.PageDao
import com.telnelio.digitalplannerapp.database.dao.ShapeDao
import com.telnelio.digitalplannerapp.database.dao.StickerDao
import com.telnelio.digitalplannerapp.database.dao.SubscriptionStatusDao
import com.telnelio.digitalplannerapp.database.dao.TextDao
import com.telnelio.digitalplannerapp.database.entity.JournalEntity
import com.telnelio.digitalplannerapp.database.entity.PageEntity
import com.telnelio.digitalplannerapp.database.entity.ShapeEntity
import com.telnelio.digitalplannerapp.database.entity.StickerEntity
import com.telnelio.digitalplannerapp.database.entity.SubscriptionStatus
import com.telnelio.digitalplannerapp.database.entity.TextEntity

/**
 * Raising the version needs a matching Migration, such as MIGRATION_1_2, on the builder. Without
 * one, Room will not open an older database unless destructive migration is enabled.
 */
@Database(
    entities = [PageEntity::class, ShapeEntity::class, SubscriptionStatus::class, TextEntity::class, StickerEntity::class, JournalEntity::class],
    version = 2,
)
/**
 * Registers Converters for all entities and DAOs. Because Converters is a provided converter, the
 * builder must receive an instance through addTypeConverter, or opening the database fails.
 */
@TypeConverters(Converters::class)
abstract class PlannerDatabase : RoomDatabase() {
    abstract fun pageDao(): PageDao
    abstract fun pageAndShapesDao(): PageAndShapesDao
    abstract fun shapeDao(): ShapeDao
    abstract fun subscriptionStatusDao(): SubscriptionStatusDao
    abstract fun textDao(): TextDao
    abstract fun stickerDao(): StickerDao
    abstract fun journalDao(): JournalDao
}
