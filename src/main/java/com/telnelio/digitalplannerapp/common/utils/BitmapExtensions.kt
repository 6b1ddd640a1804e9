/*
 * Saves a bitmap as an image in the shared Pictures collection through MediaStore. From API 32
 * (S_V2) up it saves at once and returns that result. Below that it first goes through
 * requestPermission with the given launcher and saves in the callback.
 */
package com.telnelio.digitalplannerapp.common.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

fun Bitmap.downloadToGalleryWithPermission(
	activity: ComponentActivity,
	permissionLauncher: ActivityResultLauncher<String>,
	format: String = "jpg",
	name: String = System.currentTimeMillis().toString(),
): Boolean {
	try {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2)
			return this.downloadToGallery(activity, format, name)
		else {
			// The save's own result is discarded here, so this path returns true once the request
			// is made.
			activity.requestPermission(launcher = permissionLauncher) {
				this.downloadToGallery(activity, format, name)
			}
		}
	} catch (e: Exception) {
		e.printStackTrace()
		return false
	}
	// Reached only on the permission path.
	return true
}

private fun Bitmap.downloadToGallery(
	context: Context,
	format: String = "jpg",
	name: String = System.currentTimeMillis().toString()
): Boolean {
	try {
		val fileName = "$name.$format"
		val relativeLocation = Environment.DIRECTORY_PICTURES
		val contentResolver = context.contentResolver
		val contentValues = ContentValues().apply {
			put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
			// The MIME type comes from the extension, e.g. "png" gives image/png.
			put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(format))
			put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation)
		}

		val uri: Uri? =
			contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

		uri?.let {
			contentResolver.openOutputStream(uri).use { outputStream ->
				val compressFormat = when (format) {
					"jpg" -> Bitmap.CompressFormat.JPEG
					"png" -> Bitmap.CompressFormat.PNG
					else -> {
						// Any other format, such as "webp", removes the entry just inserted so no
						// empty image is left, then reports false.
						contentResolver.delete(uri, null, null)
						return false
					}
				}
				// Quality 100 is the highest; PNG ignores it. A null stream throws here and is
				// caught below as false.
				this.compress(compressFormat, 100, outputStream!!)
			}
		}
	} catch (e: Exception) {
		e.printStackTrace()
		return false
	}
	return true
}
