/*
 * Compose UI for a work's detail sheet: a rounded surface with the author as the header title, the
 * work's image with a progress spinner over it while it loads, and a like toggle with a count.
 * DetailDialogScreen passes the work and like callback down to WorkImageComponent.
 * WorkImageComponent owns the loading flag and hands it to ImageInspiration, whose image load
 * state sets it. Like state and count are kept locally, seeded from the work, and onLike receives
 * the work after each toggle.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.Detail

import android.graphics.drawable.Drawable
import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.telnelio.digitalplannerapp.compose_common.BottomSheetHeader
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.domain.network.WorkInternal

@Composable
fun DetailDialogScreen(onClose:() -> Unit ={}, work: Pair<WorkInternal, Drawable>? = null, onLike: (WorkInternal) -> Unit = {}) {
    Surface(shape = RoundedCornerShape(40.dp)) {
        Column {
            // Falls back to an empty title when no work is given, as in the preview.
            val author = work?.first?.author ?: ""
            BottomSheetHeader(modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp), title = author, closeIsFirst = false, onClose = onClose)
            WorkImageComponent(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.8f), work = work, onLike = onLike)
        }
    }
}

@Composable
private fun WorkImageComponent(modifier: Modifier = Modifier, work: Pair<WorkInternal, Drawable>? = null, onLike: (WorkInternal) -> Unit = {}) {
    // Kept here rather than in ImageInspiration so that both the image, which writes it, and the
    // sibling spinner, which reads it, share one state.
    val isLoading = remember {
        mutableStateOf(false)
    }

    Column(modifier = modifier
        .padding(16.dp)) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            ImageInspiration(modifier = Modifier.fillMaxWidth(0.8f), work = work, isLoading = isLoading, onLike = onLike)
            // Box stacks later children on top, so the spinner is drawn over the image and only
            // while the flag is true.
            androidx.compose.animation.AnimatedVisibility(visible = isLoading.value) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Colors.yellow)
            }
        }
    }

}

@Composable
private fun ImageInspiration(modifier: Modifier = Modifier, work: Pair<WorkInternal, Drawable>? = null, isLoading: MutableState<Boolean>, onLike: (WorkInternal) -> Unit = {}) {
    val ctx = LocalContext.current
    // remember has no key, so this and the count are seeded once from the first work seen; a
    // different work passed later to the same composition keeps the old values.
    val isLiked = remember {
        mutableStateOf<Boolean>(work?.first?.isLiked ?: false)
    }

    val likes = remember {
        mutableStateOf<Int>(work?.first?.likes ?: 0)
    }

    // Read once and sent with the image request as the device_id header.
    val deviceId = remember {
        Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
    }


    Column(modifier = modifier) {
        // Prefers the already loaded Drawable and otherwise the first file entry; with neither,
        // the request data is null.
        val presentWork = work?.second ?: work?.first?.files?.firstOrNull()
        // WRITE_ONLY stores results in the disk and memory caches but never reads them, so each
        // load fetches again.
        val request = ImageRequest.Builder(ctx).data(presentWork).addHeader("device_id", deviceId).crossfade(true)
            .diskCachePolicy(CachePolicy.WRITE_ONLY)
            .memoryCachePolicy(CachePolicy.WRITE_ONLY)
            .build()


        // Every state other than Loading, including Error, clears the flag, so the spinner also
        // hides when loading fails.
        AsyncImage(model = request, contentDescription = "page", modifier = Modifier.fillMaxWidth(), onState = {
            if (it is AsyncImagePainter.State.Loading) {
                isLoading.value = true
            } else {
                isLoading.value = false
            }
        }, alignment = Alignment.TopCenter, filterQuality = FilterQuality.High)

        // Flips the local flag, then moves the count to match: with 5 likes and not liked, one tap
        // gives liked and 6, and a second tap gives not liked and 5. onLike gets only the work,
        // not the new state, and is skipped when the work is null.
        IconToggleButton(checked = isLiked.value, onCheckedChange = {
            isLiked.value = !isLiked.value
            if (isLiked.value) {
                likes.value++
            } else {
                likes.value--
            }
            work?.first?.let { onLike(it) }
        }, modifier = Modifier
            .padding(top = 8.dp)
            .align(Alignment.End)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = likes.value.toString(), modifier = Modifier.padding(end = 3.dp), color = Colors.placeHolderColor, fontSize = 14.sp)
                // The heart takes the heart colour only while liked; otherwise it matches the
                // count text.
                Icon(
                    imageVector = Icons.Default.Favorite,
                    contentDescription = "like",
                    modifier = Modifier.size(30.dp),
                    tint = if (isLiked.value) Colors.heart else Colors.placeHolderColor
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Renders with every default, so no work, an empty title and a count of 0.
    DetailDialogScreen()
}
