package com.telnelio.digitalplanner.draw.ui.panel

import androidx.activity.result.ActivityResultCallback

/**
 * 存储权限回调
 **/
internal object ToolsTabletPanelFragmentStoragePermissionCallback : ActivityResultCallback<Boolean> {
    // The permission result is ignored.
    override fun onActivityResult(result: Boolean) {
    }
}
