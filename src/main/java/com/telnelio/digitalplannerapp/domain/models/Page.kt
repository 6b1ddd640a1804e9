/*
 * Models a planner page and loads its preview bitmap. It prefers a saved miniature from internal
 * storage and falls back to the page's template asset.
 */
package com.telnelio.digitalplannerapp.domain.models

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.telnelio.digitalplannerapp.common.utils.GetFileResult
import com.telnelio.digitalplannerapp.common.utils.storage.PageAssetsLoader
import com.telnelio.digitalplannerapp.common.utils.storage.getBitmapFromInternalStorage

data class Page(
    var id: Long = 0L,
    val pageTemplateUri: String,
    val miniatureImageSrc: String? = null,
    val lastUpdateTime: Long = 0,
    val journalId: Long? = null
){
    suspend fun getBitmap(context: Context): Bitmap? {
        return try {
            val result = getBitmapFromInternalStorage(context, miniatureImageSrc)
            // Only a Success result uses the miniature; any other result loads the template from
            // pageTemplateUri instead.
            if (result is GetFileResult.Success) {
                result.bitmap
            } else {
                PageAssetsLoader.getBitmap(context, pageTemplateUri)
            }
        } catch (e: Exception) {
            Log.d("Page", "Ошибка в загрузке изображения для Page")
            e.printStackTrace()
            null
        }
    }
}
