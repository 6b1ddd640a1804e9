/*
 * Reads planner page templates bundled in the app's assets and turns them into bitmaps. Templates
 * live one folder per category under a shared root folder. The empty-page folder is served on its
 * own, and every other folder becomes a category whose display name is picked from a prefix in the
 * folder name. Each page is kept as a pair of its asset path and its decoded bitmap, so a caller
 * can later reload the same page through getBitmap.
 */
package com.telnelio.digitalplannerapp.common.utils.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.telnelio.digitalplannerapp.core.common.R

object PageAssetsLoader {

    private const val TAG = "AssetsLoader"

    /**
     * Decodes every file in the empty-page folder. An exception while listing or opening any file
     * discards the whole list, so the result is an empty category rather than a partial one.
     * Unlike the other categories, the name here is the raw folder constant, not a string
     * resource.
     */
    fun getEmptyPageTemplates(context: Context): CategoryPageTemplates {
        val pages = try {
            val assets = context.assets
            val emptyPages = mutableListOf<Pair<String, Bitmap?>>()
            // A null listing skips the loop and leaves the list empty.
            assets.list(Pages.DIRECTORY_NAME + "/" + Pages.EMPTY_PAGE_CATEGORY)?.forEach {
                emptyPages.add(Pair(
                    first = Pages.DIRECTORY_NAME + "/" + Pages.EMPTY_PAGE_CATEGORY + "/" + it,
                    second = assets.open(
                        Pages.DIRECTORY_NAME + "/" + Pages.EMPTY_PAGE_CATEGORY + "/" + it
                    ).use { stream -> BitmapFactory.decodeStream(stream) }
                ))
            }
            emptyPages
        } catch (e: Exception) {
            Log.d(TAG, "Ошибка в получении шаблонов для пустой страницы")
            e.printStackTrace()
            emptyList()
        }

        return CategoryPageTemplates(
            localizedCategoryName = Pages.EMPTY_PAGE_CATEGORY,
            pages = pages
        )
    }

    fun getPageTemplatesWithCategories(context: Context): List<CategoryPageTemplates> {
        try {
            val result = mutableListOf<CategoryPageTemplates>()
            val assets = context.assets
            // The empty-page folder is left out here so it is only produced by
            // getEmptyPageTemplates.
            assets.list(Pages.DIRECTORY_NAME)?.filter {
                it != Pages.EMPTY_PAGE_CATEGORY
            }?.forEach { categoryDirectoryName ->
                val pages = mutableListOf<Pair<String, Bitmap?>>()
                // A file that opens but fails to decode is kept with a null bitmap, since
                // decodeStream returns null rather than throwing.
                assets.list(Pages.DIRECTORY_NAME + "/" + categoryDirectoryName)?.forEach { fileName ->
                    val assetsPath = Pages.DIRECTORY_NAME + "/" + categoryDirectoryName + "/" + fileName
                    pages.add(
                        Pair(
                        first = assetsPath,
                        second = assets.open(assetsPath).use { BitmapFactory.decodeStream(it) }
                    )
                    )
                }
                // Uses substring checks, and the first matching branch wins. For example,
                // "3_Growth" maps to the personal development string, while "11_Misc" contains
                // "1_" and maps to planning. A folder matching no prefix gets an empty name but is
                // still added.
                val localizedCategoryName = when {
                    categoryDirectoryName.contains(Pages.PLANNING_ID) -> context.resources.getString(R.string.category_planning)
                    categoryDirectoryName.contains(Pages.HABIT_TRACKER_ID) -> context.resources.getString(R.string.category_habit_tracker)
                    categoryDirectoryName.contains(Pages.PERSONAL_DEVELOPMENT_ID) -> context.resources.getString(R.string.category_personal_development)
                    categoryDirectoryName.contains(Pages.OTHER_ID) -> context.resources.getString(R.string.category_other)
                    categoryDirectoryName.contains(Pages.STUDY_PLANNER_ID) -> context.resources.getString(R.string.category_study_planner)
                    categoryDirectoryName.contains(Pages.HALLOWEEN_ID) -> context.resources.getString(R.string.category_halloween)
                    categoryDirectoryName.contains(Pages.THANKSGIVING_ID) -> context.resources.getString(R.string.category_thanksgiving)
                    categoryDirectoryName.contains(Pages.CHRISTMAS_ID) -> context.resources.getString(R.string.category_christmas)
                    else -> ""
                }
                result.add(
                    CategoryPageTemplates(
                        localizedCategoryName = localizedCategoryName,
                        pages = pages
                    )
                )
            }
            return result
        } catch (e: Exception) {
            Log.d(TAG, "Ошибка в получении шаблонов по категориям")
            e.printStackTrace()
        }
        return emptyList()
    }

    fun getBitmap(context: Context, fileName: String): Bitmap? {
        // Passing the category name instead of a path returns the fixed blank page.
        if (fileName == Pages.EMPTY_PAGE_CATEGORY) {
            return getEmptyPageBitmap(context)
        }
        return try {
            val assets = context.assets
            // Expects a path relative to the assets root, in the same form as the first value of
            // the pairs built above.
            assets.open(fileName).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.d(TAG, "Ошибка в получении Bitmap")
            e.printStackTrace()
            null
        }
    }

    private fun getEmptyPageBitmap(context: Context): Bitmap? {
        return try {
            val assets = context.assets
            assets.open(Pages.EMPTY_PAGE).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.d(TAG, "Ошибка при получении пустой страницы")
            e.printStackTrace()
            null
        }
    }

    object Pages {
        const val DIRECTORY_NAME = "Page Templates"
        const val EMPTY_PAGE_CATEGORY = "Empty Page"
        const val EMPTY_PAGE = "$DIRECTORY_NAME/$EMPTY_PAGE_CATEGORY/0_8_page_empty_white.webp"
        const val PLANNING_ID = "1_"
        const val HABIT_TRACKER_ID = "2_"
        const val PERSONAL_DEVELOPMENT_ID = "3_"
        const val OTHER_ID = "4_"
        const val STUDY_PLANNER_ID = "5_"
        const val HALLOWEEN_ID = "6_"
        const val THANKSGIVING_ID = "7_"
        const val CHRISTMAS_ID = "8_"

        const val NEW_TEMPLATE_SUFFIX = "NEW!!"
    }

    /**
     * Pairs each asset path with its bitmap, which may be null when decoding failed.
     */
    data class CategoryPageTemplates(
        val localizedCategoryName: String,
        val pages: List<Pair<String, Bitmap?>>
    )
}
