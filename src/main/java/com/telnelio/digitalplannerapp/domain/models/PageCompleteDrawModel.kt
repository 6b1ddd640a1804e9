/*
 * Groups one page's template URI with its shape and sticker lists.
 */
package com.telnelio.digitalplannerapp.domain.models

data class PageCompleteDrawModel(
    val id: Long,
    val pageTemplateUri: String,
    val shapes: List<Shape>,
    val stickers: List<Sticker>
)
