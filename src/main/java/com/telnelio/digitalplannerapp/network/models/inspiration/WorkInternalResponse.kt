package com.telnelio.digitalplannerapp.network.models.inspiration

import com.google.gson.annotations.SerializedName
import com.telnelio.digitalplannerapp.domain.network.WorkInternal

data class WorkInternalResponse (
    val id: String,
    val name: String? = null,
    val author: String? = null,
    val updater: String? = null,
    val files: ArrayList<String>? = null,

    @SerializedName(value = "update_time")
    val updateDate: String? = null,
    val likes: Int? = null,
    @SerializedName(value = "is_liked")
    val isLiked: Boolean? = null,
    val views: Int? = null,
    val unique_views: Int? = null,
) {
    /**
     * Copies every field unchanged except files, where a missing list becomes an empty ArrayList;
     * other absent values stay null.
     */
    fun toDomain() = WorkInternal(
        id = this.id,
        name = this.name,
        author = this.author,
        updater = this.updater,
        files = this.files ?: ArrayList(),
        updateDate = this.updateDate,
        likes = this.likes,
        isLiked = this.isLiked,
        views = this.views,
        unique_views = this.unique_views,
    )
}
