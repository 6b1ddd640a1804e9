/*
 * Shows the detail sheet for one inspiration work: a header with the work's author, the work's
 * image, and a like toggle with a count. DetailScreen stacks the header above the image component
 * and passes both callbacks down. WorkImageComponent loads the image with Coil, shows an indicator
 * while it loads, and keeps the like state locally, reporting each tap through onLike. The preview
 * renders the screen with no work, so every work-derived value falls back to its default.
 */
@file:JvmName("InspirationDetailBottomSheetFragmentKt")

package com.telnelio.digitalplannerapp.inspiration.ui.Detail

import android.graphics.drawable.Drawable
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.domain.network.WorkInternal

@Composable
fun DetailScreen(
    onClose: () -> Unit = {},
    work: Pair<WorkInternal?, Drawable?>? = null,
    onLike: (WorkInternal) -> Unit = {}
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no work, no WorkInternal, or a null author, the header gets an empty title
            // instead of failing.
            val title = work?.first?.author ?: ""
            BottomSheetHeader(Modifier.fillMaxWidth().padding(16.dp), title, onClose = onClose)
            WorkImageComponent(Modifier.fillMaxSize().padding(16.dp),work, onLike)
        }
    }
}

/**
 * Takes the same nullable pair as DetailScreen, so every read goes through safe calls and a null
 * work still draws the image box and a toggle showing 0.
 */
@Composable
private fun WorkImageComponent(modifier: Modifier = Modifier, work: Pair<WorkInternal?, Drawable?>?, onLike: (WorkInternal) -> Unit = {}) {

    val ctx = LocalContext.current
    // Reads the Android ID once per composition lifetime and sends it as a device_id header on the
    // image request.
    val deviceId = remember {
        Settings.Secure.getString(ctx.contentResolver,
            Settings.Secure.ANDROID_ID)
    }

    // Set only by AsyncImage's onState, so it is true exactly while the painter reports Loading.
    var isLoading by remember {mutableStateOf(false)}
    // These two are seeded once from work and afterwards change only through taps, so the count
    // shown is kept locally rather than re-read from work.
    var isLiked by remember {mutableStateOf(work?.first?.isLiked ?: false)}
    var likes by remember {mutableStateOf(work?.first?.likes ?: 0)}
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    )
    {
        // WRITE_ONLY on both caches means results are stored but never read back, so each request
        // for this image goes to its source again.
        AsyncImage(
            model = ImageRequest.Builder(ctx)
                // Preloaded drawable if present, otherwise the first file of the work
                .data(work?.second ?: work?.first?.files?.firstOrNull())
                .addHeader("device_id", deviceId)
                .crossfade(true)
                .diskCachePolicy(CachePolicy.WRITE_ONLY)
                .memoryCachePolicy(CachePolicy.WRITE_ONLY)
                .build(),
            contentDescription = "page",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .fillMaxHeight(fraction = 0.8f)
                .padding(top = 24.dp),
            onState = { state ->
                isLoading = state is AsyncImagePainter.State.Loading
            },
            filterQuality = FilterQuality.High
        )
        // Fades the loading indicator in and out over the image, following isLoading.
        AnimatedVisibility(isLoading, content = loadingIndicator)
        // Example: with isLiked false and likes 5, a tap sets isLiked true and likes 6, then calls
        // onLike with a copy whose isLiked is false. Without a WorkInternal, only the local state
        // changes.
        IconToggleButton(
            checked = isLiked,
            onCheckedChange = { isLiked = !isLiked
                if (isLiked) likes++
                else likes--
                // Passes the like state from before this tap, which handleWorkLike expects.
                work?.first?.let { onLike(it.copy(isLiked = !isLiked)) }
                      },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(bottom = 64.dp)
                .size(46.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = likes.toString(),
                    modifier = Modifier
                        .padding(end = 3.dp),
                    color = Colors.placeHolderColor
                )
                Icon(
                    imageVector = Icons.Default.Favorite,
                    contentDescription = "like",
                    modifier = Modifier
                        .size(30.dp),
                    tint = if (isLiked) Colors.heart else Colors.placeHolderColor
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // All defaults apply, so the callbacks do nothing and no image data is set.
    DetailScreen()
}
