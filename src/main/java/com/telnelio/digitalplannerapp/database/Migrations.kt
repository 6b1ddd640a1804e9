/*
 * Moves the schema from version 1 to 2. It creates the journal and sticker tables and rebuilds
 * page so that imageSrc becomes NOT NULL and a nullable journalId column is added. The rebuild
 * copies the page rows into page_tmp, drops page, recreates it and copies the rows back, so these
 * steps must run in this order.
 */
package com.telnelio.digitalplannerapp.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            execSQL("CREATE TABLE journal \n(id INTEGER NOT NULL PRIMARY KEY,\nasset_name TEXT NOT NULL ,\nname TEXT NOT NULL,\npages TEXT NOT NULL)")
            execSQL(
                """
                    CREATE TABLE page_tmp (
                                    id INTEGER PRIMARY KEY NOT NULL,
                                    pageTemplateId INTEGER NOT NULL,
                                    miniatureImageSrc TEXT,
                                    lastUpdateTime INTEGER,
                                    imageSrc TEXT
                                    )
                    """.trimIndent()
            )
            // This copy must finish before page is dropped, or the existing rows are lost.
            execSQL(
                """INSERT INTO page_tmp (id, pageTemplateId, miniatureImageSrc, lastUpdateTime, imageSrc)
SELECT id, pageTemplateId, miniatureImageSrc, lastUpdateTime, imageSrc FROM page"""
            )
            execSQL("DROP TABLE IF EXISTS page")
            execSQL(
                """CREATE TABLE IF NOT EXISTS page (
                id INTEGER PRIMARY KEY NOT NULL,
                pageTemplateId INTEGER NOT NULL,
                miniatureImageSrc TEXT,
                lastUpdateTime INTEGER,
                imageSrc TEXT NOT NULL,
                journalId INTEGER
                )"""
            )
            // COALESCE turns a null imageSrc into an empty string so that old rows fit the new NOT
            // NULL column. journalId is left null for every copied row.
            execSQL(
                """INSERT INTO page (id, pageTemplateId, miniatureImageSrc, lastUpdateTime, imageSrc)
SELECT id, pageTemplateId, miniatureImageSrc, lastUpdateTime, COALESCE(imageSrc, '') FROM page_tmp"""
            )
            execSQL("CREATE TABLE sticker(\nid INTEGER PRIMARY KEY NOT NULL,\nasset_name TEXT NOT NULL,\npage_id INTEGER NOT NULL,\nleft REAL NOT NULL,\n top REAL NOT NULL,\n scale_x REAL NOT NULL,\n scale_y REAL NOT NULL,\n rotation REAL NOT NULL\n )")
        }
    }
}
