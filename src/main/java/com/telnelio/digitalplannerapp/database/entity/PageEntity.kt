package com.telnelio.digitalplannerapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "page",
)
/**
 * The id is not generated, so callers must supply a unique page id.
 */
data class PageEntity(
    @PrimaryKey val id: Long,
    val pageTemplateUri: String,
    val miniatureImageSrc: String?,
    val lastUpdateTime: Long? = 0,
    val journalId: Long? = null
)
