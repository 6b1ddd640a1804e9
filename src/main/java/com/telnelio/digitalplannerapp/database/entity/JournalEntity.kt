/*
 * Room table of journals. The pages column holds page ids as a list and is empty by default.
 */
package com.telnelio.digitalplannerapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "journal")
data class JournalEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val assetName: String,
    val name: String,
    val pages: List<Long> = emptyList()
)
