/*
 * Checks the app's Room database through Planner.database blocks, which run DAO calls against the
 * "planner-database" file. One test writes one row of each entity and reads each back equal in a
 * second block. The other test places a hand-made version 1 file and shows that opening it runs
 * the migration instead of wiping it: the migration's mismatch error is raised, while the file
 * keeps version 1 and its row.
 */
package com.telnelio.digitalplannerapp

import android.database.sqlite.SQLiteDatabase
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.telnelio.digitalplannerapp.Planner.database
import com.telnelio.digitalplannerapp.database.entity.JournalEntity
import com.telnelio.digitalplannerapp.database.entity.PageEntity
import com.telnelio.digitalplannerapp.database.entity.ShapeEntity
import com.telnelio.digitalplannerapp.database.entity.StickerEntity
import com.telnelio.digitalplannerapp.database.entity.TextEntity
import com.telnelio.digitalplannerapp.domain.models.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DatabaseTest {

    @Test
    fun everythingStoredIsThereWhenTheAppOpensItsDatabaseAgain() {
        // All rows point at page 1, and the journal lists page 1, so the reads by page id below
        // find them.
        val journal = JournalEntity(1, "cover_free_blue.png", "Trips", listOf(1))
        val page = PageEntity(1, "Page Templates/1_Planning/1_week_plan.webp", "page_1.png", 5, 1)
        val shape = ShapeEntity(1, 1, "BRUSH", "#000000", 2f, 255, listOf(Path(0f, 0f, 3f, 4f)))
        val text = TextEntity(1, "hi", 1, 10, 20, "raleway", 15, "#000000", 14, 2, 1, "#ffffff", true, false, true, false)
        val sticker = StickerEntity(1, "star.png", "content://sticker", "asset", 1, 1f, 2f, 1.5f, 1.5f, 30f)
        // The first block only writes, and the second only reads. Equality relies on each entity
        // comparing equal to what was stored.
        database {
            journalDao().insert(journal)
            pageDao().insert(page)
            shapeDao().insert(shape)
            textDao().insert(text)
            stickerDao().insert(sticker)
        }
        // Each read must return exactly the single inserted row.
        database {
            assertEquals(listOf(journal), journalDao().getAll())
            assertEquals(listOf(page), pageDao().getPages())
            assertEquals(listOf(shape), shapeDao().getShapesByPageId(1))
            assertEquals(listOf(text), textDao().getTextsByPageId(1))
            assertEquals(listOf(sticker), stickerDao().getByPageId(1))
        }
    }

    /**
     * The given MIGRATION_1_2 builds tables the entities don't describe (journal.asset_name, page.pageTemplateId,
     * sticker.page_id ...), so Room refuses its result; what this shows is that a version 1 file is handed to it,
     * not wiped by the destructive fallback, and keeps its rows.
     */
    @Test
    fun aVersion1DatabaseGoesToMigration1To2AndKeepsItsRows() {
        // Same file name the app uses. mkdirs creates the databases directory, which may not exist
        // on a fresh install.
        val file = Planner.context.getDatabasePath("planner-database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // The old page table layout, holding one row with id 7.
            it.execSQL("CREATE TABLE page (id INTEGER PRIMARY KEY NOT NULL, pageTemplateId INTEGER NOT NULL, miniatureImageSrc TEXT, lastUpdateTime INTEGER, imageSrc TEXT)")
            it.execSQL("INSERT INTO page VALUES (7, 1, NULL, 0, 'page.png')")
            // Marks the file as schema version 1, so Room sees an older database and looks for a
            // migration.
            it.version = 1
        }
        // Opening the database must fail; runCatching keeps the exception for the check.
        val error = runCatching { database { pageDao().getPages() } }.exceptionOrNull()
        // Room raises this IllegalStateException when the tables left by a migration do not match
        // the entities.
        assertTrue(error.toString(), error is IllegalStateException && error.message!!.startsWith("Migration didn't properly handle"))
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use {
            // Still version 1 and still holding row 7, so the file was neither wiped nor
            // recreated.
            assertEquals(1, it.version)
            it.rawQuery("SELECT id FROM page", null).use { rows -> assertTrue(rows.moveToFirst() && rows.getLong(0) == 7L) }
        }
    }
}
