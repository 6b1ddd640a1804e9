package com.telnelio.digitalplannerapp

import android.content.res.AssetManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowArscAssetManager10
import org.robolectric.shadows.ShadowArscAssetManager14

/**
 * Robolectric's AssetManager.list names every file below a folder of the apk ("1_Planning/1_week_plan.webp");
 * a device names the folder's own entries ("1_Planning"), as the app's asset loaders expect.
 */
@Implements(value = AssetManager::class, minSdk = 34)
class AssetListShadow : ShadowArscAssetManager14() {
    @RealObject
    private lateinit var assets: AssetManager

    @Implementation
    fun list(path: String): Array<String>? {
        val ptr = AssetManager::class.java.getDeclaredField("mObject").apply { isAccessible = true }.getLong(assets)
        val names = ShadowArscAssetManager10::class.java.getDeclaredMethod("nativeList", Long::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }.invoke(null, ptr, path) as Array<String>?
        return names?.map { it.substringBefore('/') }?.distinct()?.toTypedArray()
    }
}
