package com.telnelio.digitalplannerapp;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * AssetManager.list as on a device: the names directly in a folder. Robolectric's listing of the resource
 * apk gives the files of sub-folders as "sub/file" (and no folder names) when the zip has no folder entries.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetDirs extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        return names == null ? null : Arrays.stream(names).map(n -> n.split("/")[0]).distinct().toArray(String[]::new);
    }
}
