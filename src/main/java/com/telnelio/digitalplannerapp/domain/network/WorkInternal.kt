/*
 * Describes one work as listed by NetworkRepository.getWorks; only id is required and every other
 * field may be absent.
 */
package com.telnelio.digitalplannerapp.domain.network

import java.util.ArrayList

/**
 * Each instance gets its own new files list, since default arguments are evaluated on every
 * construction.
 */
data class WorkInternal(
    val id: String,
    val name: String? = null,
    val author: String? = null,
    val updater: String? = null,
    val files: ArrayList<String> = ArrayList(),
    val updateDate: String? = null,
    val likes: Int? = null,
    val isLiked: Boolean? = null,
    val views: Int? = null,
    val unique_views: Int? = null,
)
