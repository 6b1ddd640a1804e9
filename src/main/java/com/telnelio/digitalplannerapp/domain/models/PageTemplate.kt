/*
 * Holds a template's id, image source and an optional category id.
 */
package com.telnelio.digitalplannerapp.domain.models

data class PageTemplate(
    val id: Long,
    val imageSrc: String,
    val categoryId: Long?
)
