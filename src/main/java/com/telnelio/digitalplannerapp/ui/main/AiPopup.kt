/*
 * Shows a one-time information dialog over a ComposeView and lays out its content.
 * showAiPopupIfRequired checks SessionPrefs, reveals the host view and sets Compose content
 * holding a Dialog whose width rules depend on the activity's window width class. The dialog's
 * back/outside dismissal, its close icon and its yellow button all run one shared hidePopup
 * lambda. That lambda fades the dialog out and calls prefs.setFirstSession(). AiPopupScreen and
 * PopupTitle only draw the content and forward the close callback.
 */
package com.telnelio.digitalplannerapp.ui.main

import android.app.Activity
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.telnelio.digitalplannerapp.common.utils.SessionPrefs
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.compose_common.fillMaxWidthIfCompactScreen
import com.telnelio.digitalplannerapp.core.common.R

/**
 * Call on the main thread with the activity hosting this view, because calculateWindowSizeClass
 * needs that activity to measure the window.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
fun ComposeView.showAiPopupIfRequired(activity: Activity) {
    val prefs = SessionPrefs(context)
    // Returns before touching visibility or content when isFirstSession() is false, so the view is
    // left exactly as it was.
    if (!prefs.isFirstSession()) {
        return
    }
    visibility = View.VISIBLE
    setContent {
        val windowSizeClass = calculateWindowSizeClass(activity).widthSizeClass
        val usePlatformDefaultWidth = windowSizeClass != WindowWidthSizeClass.Compact
        // remember keeps the flag across recompositions; it starts true so the dialog appears as
        // soon as content is set.
        var isVisible by remember { mutableStateOf(true) }
        // One lambda for every way of closing, so each path both hides the dialog and updates the
        // prefs.
        val hidePopup = {
            isVisible = false
            prefs.setFirstSession()
        }

        // Flipping isVisible to false fades the content out instead of removing it at once.
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // With usePlatformDefaultWidth off on Compact windows, fillMaxWidth(0.9f) is measured
            // against the full window, e.g. a 400dp-wide phone gives a 360dp surface. Wider
            // classes keep the platform's default dialog width.
            Dialog(
                onDismissRequest = hidePopup,
                properties = DialogProperties(
                    usePlatformDefaultWidth = usePlatformDefaultWidth
                )
            ) {
                AiPopupScreen(
                    modifier = Modifier.fillMaxWidth(0.9f),
                    screenSize = windowSizeClass,
                    onClose = hidePopup
                )
            }
        }
    }
}

@Composable
private fun AiPopupScreen(
    modifier: Modifier = Modifier,
    screenSize: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    onClose: () -> Unit
) {
    // The 16dp rounded shape clips the surface background, giving the dialog its rounded corners.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 22.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PopupTitle(
                modifier = Modifier
                    .padding(start = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
                title = stringResource(R.string.ai_popup_title),
                onClose = onClose
            )
            // align(Start) overrides the column's centring for this image only, and sizeIn caps it
            // at 68x32dp without enlarging a smaller drawable.
            Image(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = 8.dp)
                    .sizeIn(maxWidth = 68.dp, maxHeight = 32.dp),
                painter = painterResource(id = R.drawable.popup_ai_shield),
                contentDescription = "ai"
            )
            Image(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 24.dp),
                painter = painterResource(id = R.drawable.popup_get_img),
                contentDescription = "gen img",
            )
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 12.dp),
                text = stringResource(id = R.string.ai_popup_text),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.raleway_regular)),
                color = Color.DarkGray
            )
            // The button runs onClose, the same path as the close icon. Its side padding is 24dp
            // on Compact widths and 0dp otherwise.
            YellowButton(
                modifier = Modifier
                    .fillMaxWidthIfCompactScreen(screenSize)
                    .padding(top = 20.dp)
                    .padding(horizontal = if (screenSize == WindowWidthSizeClass.Compact) 24.dp else 0.dp),
                text = stringResource(id = R.string.ai_generate),
                onClick = onClose
            )
        }
    }
}

/**
 * Title row with a close icon. onClose defaults to a no-op, so a caller that omits it gets an icon
 * that does nothing.
 */
@Composable
private fun PopupTitle(
    modifier: Modifier = Modifier,
    title: String,
    onClose: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes 80% of the row width, which keeps room for the icon, and SpaceBetween
        // pushes the icon to the far edge.
        Text(
            modifier = Modifier.fillMaxWidth(0.8f),
            text = title,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.raleway_bold)),
            fontSize = 18.sp,
            letterSpacing = 0.14.sp,
            lineHeight = 24.sp
        )
        // Padding placed after size sits inside the 34dp box, leaving a 25dp-wide area for the
        // icon.
        IconButton(
            modifier = Modifier
                .size(34.dp)
                .padding(start = 9.dp),
            onClick = onClose
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_close),
                contentDescription = title
            )
        }
    }
}

/**
 * Previews only the dialog body with the Compact default and a no-op close, without Dialog, prefs
 * or animation.
 */
@Preview
@Composable
private fun Preview() {
    AiPopupScreen(onClose = { })
}
