package com.telnelio.digitalplannerapp.common.utils.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import com.telnelio.digitalplannerapp.common.utils.GetFileResult
import com.telnelio.digitalplannerapp.common.utils.SaveFileResult
import java.io.File
import java.io.IOException

/**
 * Files live in the app's files folder under a plain name (no '/'), as openFileOutput wants.
 */
fun Bitmap.saveBitmapToInternalStorage(context: Context, fileName: String): SaveFileResult = try {
    context.openFileOutput(fileName, Context.MODE_PRIVATE).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    SaveFileResult.Success(fileName)
} catch (e: Exception) {
    SaveFileResult.Failure(e)
}

fun getBitmapFromInternalStorage(context: Context, fileName: String?): GetFileResult = try {
    context.openFileInput(fileName ?: throw IOException("No file name"))
        .use { BitmapFactory.decodeStream(it) }
        ?.let { GetFileResult.Success(it) } ?: GetFileResult.Failure(IOException("Cannot decode $fileName"))
} catch (e: Exception) {
    GetFileResult.Failure(e)
}

fun deleteFileFromInternalStorage(context: Context, fileName: String?) {
    fileName?.let { context.deleteFile(it) }
}

/**
 * Writes the bitmap as a PNG to the cache folder (a fresh file for each call, so several pages
 * shared under one name stay apart) and returns its FileProvider uri, or null on failure.
 */
fun cacheBitmapForUri(context: Context, bitmap: Bitmap, name: String): Uri? = try {
    val file = File(context.cacheDir, "${name}_${System.nanoTime()}.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
} catch (e: Exception) {
    e.printStackTrace()
    null
}
