/*
 * Stores and manages generated image files in the app's private storage. saveZip writes a
 * downloaded response body to one fixed zip file in filesDir, and unzip expands that same file
 * into a results folder, so unzip only has something to read after saveZip has succeeded.
 * Favorites have their own folder under filesDir: they are added by compressing a bitmap or
 * copying an existing file, listed, and deleted by path. Bitmaps can be rescaled from a file path
 * and written as WebP into a cache subfolder, which clearCache removes along with the rest of
 * cacheDir. Each method catches exceptions and prints the stack trace instead of throwing,
 * returning false, an empty list, an empty string or null where it has a result.
 */
package com.telnelio.digitalplannerapp.data.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import javax.inject.Inject
import okhttp3.ResponseBody

class AiArtManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Streams the body into a fixed file name, overwriting any earlier archive. Returns true on
     * success and false on any exception, in which case a partly written file may remain.
     */
    suspend fun saveZip(archive: ResponseBody) = try {
        archive.byteStream().use { inputStream ->
            val outFile = File(context.filesDir, ARCHIVE_DEST_NAME)
            FileOutputStream(outFile).use { outputStream ->
                val buffer = ByteArray(4096)
                var len: Int
                // read returns -1 at end of stream, and only len bytes are written because the
                // last chunk usually fills just part of the buffer.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
                outputStream.flush()
            }
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    suspend fun unzip(): List<String> {
        val list: MutableList<String> = mutableListOf()
        try {
            val destDir = File(context.filesDir, AI_ART_RESULT_FOLDER)
            // Removing the previous run's results means the folder and the returned list hold only
            // entries from the current archive.
            if (destDir.exists()) {
                destDir.deleteRecursively()
            }
            destDir.mkdir()
            // The trailing separator stops the prefix check below from matching a sibling folder
            // whose name starts with the same characters.
            val destPath = destDir.canonicalPath + File.separator
            val zis = ZipInputStream(FileInputStream(File(context.filesDir, ARCHIVE_DEST_NAME)))
            zis.use {
                do {
                    var ze = zis.nextEntry ?: break
                    // In a do-while, continue jumps to the while (true) test, so a skipped entry
                    // just moves on to the next one, while break above ends the loop.
                    val zipEntry = ze.name ?: continue
                    var unzipFile = File(destDir, zipEntry)
                    // Skip entries that would resolve outside the destination folder
                    if (!unzipFile.canonicalPath.startsWith(destPath)) continue
                    if (!ze.isDirectory) {
                        unzipFile.parentFile?.mkdirs()
                        FileOutputStream(unzipFile).use { fileOut ->
                            val buffer = ByteArray(1024)
                            var len: Int
                            // On a ZipInputStream, -1 marks the end of the current entry rather
                            // than the whole archive, so each file receives only its own bytes.
                            while (zis.read(buffer).also { len = it } != -1) {
                                fileOut.write(buffer, 0, len)
                            }
                        }
                        // Only extracted files are listed. Directory entries are created but not
                        // returned.
                        list.add(unzipFile.path)
                    } else {
                        unzipFile.mkdirs()
                    }
                } while (true)
                // Returning inside use closes the stream. If an exception is thrown, the paths
                // gathered so far are dropped and an empty list is returned.
                return list
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }

    suspend fun saveToFavoritesFolder(bitmap: Bitmap): String {
        var filePath: String
        try {
            val rootFolder = File(context.filesDir, FAVORITES_FOLDER)
            // The file is named after the current time in milliseconds.
            val file = File(
                rootFolder,
                "${System.currentTimeMillis()}.webp"
            )
            if (!rootFolder.exists()) rootFolder.mkdirs()
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
            }
            filePath = file.path
        } catch (e: Exception) {
            e.printStackTrace()
            filePath = ""
        }
        return filePath
    }

    suspend fun saveToFavoritesFolder(imagePath: String): String {
        var filePath: String
        try {
            val rootFolder = File(context.filesDir, FAVORITES_FOLDER)
            if (!rootFolder.exists()) rootFolder.mkdirs()
            val file = File(imagePath)
            if (file.exists()) {
                // copyTo without overwrite throws if a favorite with the same name exists, so that
                // case returns an empty string.
                file.copyTo(File(rootFolder, file.name))
            }
            // The path returned is the source path that was passed in, and it is returned even
            // when that file does not exist.
            filePath = file.path
        } catch (e: Exception) {
            e.printStackTrace()
            filePath = ""
        }
        return filePath
    }

    suspend fun getFavorites(): List<String> {
        try {
            val rootFolder = File(context.filesDir, FAVORITES_FOLDER)
            // listFiles returns null when the folder is missing, which gives an empty list.
            return rootFolder.listFiles()?.map { it.path } ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Returns true when the path does not exist or delete reports failure. Only an exception
     * produces false.
     */
    suspend fun deleteFromFavorites(path: String): Boolean {
        try {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    suspend fun changeImageRatio(image: String, newRatio: String): Bitmap? {
        var resultBitmap: Bitmap? = null
        try {
            // decodeFile yields null for an unreadable file, so reading its height throws, and the
            // catch leaves the result null.
            val bitmap = BitmapFactory.decodeFile(image)
            val newWidth: Int
            val newHeight: Int

            // Integer math: with "16:9", 1080x1080 becomes 1080x607. With "9:16", it becomes
            // 1080x1920. Any other string keeps the size.
            if (newRatio == "16:9") {
                newHeight = (bitmap.height * 9) / 16
                newWidth = bitmap.width
            } else if (newRatio == "9:16") {
                newHeight = ((bitmap.height * 16) / 9)
                newWidth = bitmap.width
            } else {
                newHeight = bitmap.height
                newWidth = bitmap.width
            }
            // The bitmap is stretched to the new size, not cropped, with filtering enabled.
            resultBitmap = Bitmap.createScaledBitmap(
                bitmap,
                newWidth, newHeight,
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resultBitmap
    }

    suspend fun saveToCache(bitmap: Bitmap): String {
        var filePath: String
        try {
            val rootFolder = File(context.cacheDir, CACHE_FOLDER)
            if (!rootFolder.exists()) rootFolder.mkdirs()
            val file = File(
                rootFolder,
                "${System.currentTimeMillis()}.webp"
            )
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
            }
            filePath = file.path
        } catch (e: Exception) {
            e.printStackTrace()
            filePath = ""
        }
        return filePath
    }

    /**
     * Deletes the whole cacheDir, including the directory itself, not only the image cache
     * subfolder. saveToCache recreates its folder with mkdirs.
     */
    suspend fun clearCache() {
        try {
            val cacheDir = context.cacheDir
            if (cacheDir.exists() && cacheDir.isDirectory) {
                cacheDir.deleteRecursively()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val ARCHIVE_DEST_NAME = "ai_art_generate_result.zip"
        private const val AI_ART_RESULT_FOLDER = "ai_art_results_folder"
        private const val REMOVE_BG_FOLDER = "remove_bg_folder"
        private const val CHANGE_RATIO_FOLDER = "change_ratio_folder"
        private const val CACHE_FOLDER = "ai_image_cache"
        private const val FAVORITES_FOLDER = "favorites_folder"
    }
}
