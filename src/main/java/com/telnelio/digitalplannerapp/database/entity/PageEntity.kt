package com.telnelio.digitalplannerapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "page",
)
/**
 * An id of 0 makes Room generate the key on insert.
 */
data class PageEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val pageTemplateUri: String,
    val miniatureImageSrc: String?,
    val lastUpdateTime: Long? = 0,
    val journalId: Long? = null
)
