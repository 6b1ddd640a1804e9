/*
 * Shared Compose buttons that style Material components or a plain Box with the app's colours and
 * fonts. Each takes the caller's Modifier and appends its own styling after it, so size and
 * placement stay with the caller.
 */
package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun YellowButton(
    modifier: Modifier = Modifier,
    text: String = "",
    isEnabled: Boolean = true,
    onClick: () -> Unit = {}
) {

    // Height can grow past the 48dp minimum when the text wraps. When disabled, the same yellow
    // and black are drawn at 40% alpha, so the button fades rather than switching to the default
    // disabled grey.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Colors.yellow,
            contentColor = Color.Black,
            disabledContentColor = Color.Black.copy(alpha = 0.4f),
            disabledBackgroundColor = Colors.yellow.copy(alpha = 0.4f)
        ),
        contentPadding = PaddingValues(
            vertical = 12.dp,
            horizontal = 28.dp
        )
    ) {
        // The label always uses a 16sp bold face and a fixed line height, whatever theme
        // typography is in effect.
        Text(
            text = text,
            fontSize = 16.sp,
            fontFamily = Fonts.raleWayBold,
            lineHeight = 19.96.sp
        )
    }

}

@Composable
fun DismissButton(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // top_image_close is passed as the whole content slot, so it alone decides what the button
    // draws.
    IconButton(onClick = onClick, modifier = modifier, content = top_image_close)
}

/**
 * A label on the limit dialog's gradient; the caller supplies the click.
 */
@Composable
fun CommonGradientButton(text: String, modifier: Modifier = Modifier) {
    // The background is appended after the caller's modifier, so any padding the caller adds sits
    // outside the gradient. The gradient runs left to right through the three limit-dialog colours
    // and is clipped to 18dp corners.
    Box(
        modifier = modifier.background(
            Brush.horizontalGradient(listOf(Colors.limitDialogGradient1, Colors.limitDialogGradient2, Colors.limitDialogGradient3)),
            RoundedCornerShape(18.dp)
        ),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = Color.Black, fontSize = 16.sp, fontFamily = Fonts.raleWayBold)
    }
}
