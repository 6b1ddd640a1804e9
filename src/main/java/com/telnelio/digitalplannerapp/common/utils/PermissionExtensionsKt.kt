/*
 * Requests a runtime permission through a launcher supplied by the caller. onGranted runs at once
 * only when the permission is already held. Otherwise the outcome arrives through the launcher's
 * own callback, not through onGranted.
 */
@file:JvmName("PermissionExtensionsKt")

package com.telnelio.digitalplannerapp.common.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

fun ComponentActivity.requestPermission(
    permission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE,
    launcher: ActivityResultLauncher<String>,
    onGranted: () -> Unit = { },
) {
    when {
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED -> {
            onGranted()
        }

        // The rationale branch and the default branch both launch the same request.
        shouldShowRequestPermissionRationale(permission) -> {
            launcher.launch(permission)
        }

        else -> {
            launcher.launch(permission)
        }
    }
}
