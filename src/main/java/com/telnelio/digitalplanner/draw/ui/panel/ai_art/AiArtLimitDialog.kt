/*
 * Shows a modal card telling the user that the AI art limit has been reached, with a close button
 * and a button to buy premium. The dialog's visibility lives in the `isShowing` state. The card is
 * composed only while that state is true, and the dismiss button sets it to false. Buying is left
 * to the caller's `onBuyPremium` callback, which does not touch `isShowing`. So the dialog stays
 * open after a purchase click unless the caller closes it.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.telnelio.digitalplannerapp.compose_common.CommonGradientButton
import com.telnelio.digitalplannerapp.compose_common.DismissButton
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R

/**
 * With the default `isShowing`, the state is remembered here and starts true, so the dialog
 * appears at once and the caller cannot reopen it. Passing the caller's own state lets the caller
 * show it again later.
 */
@Composable
fun AiArtLimitDialog(
    modifier: Modifier = Modifier,
    isShowing: MutableState<Boolean> = remember { mutableStateOf(true) },
    onBuyPremium: () -> Unit = {}
) {
    // When false, nothing is composed at all, so the whole dialog leaves the composition rather
    // than being hidden.
    if (isShowing.value) {
        // Not dismissable by back press or outside click; only the dismiss button closes it
        Dialog(
            onDismissRequest = { },
            DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // Platform default width is turned off, so the card sets its own size: 90% of the
            // window width and a fixed 190dp height. On a 400dp-wide window, for example, the card
            // is 360dp wide.
            Surface(
                modifier = modifier
                    .fillMaxWidth(0.9f)
                    .height(190.dp),
                shape = RoundedCornerShape(16.dp)
            ) {
                // Children draw in order, so the background image sits under the dismiss button
                // and the bottom column.
                Box(modifier = Modifier.fillMaxSize()) {
                    // A null content description marks the image as decorative for accessibility
                    // services.
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(id = R.drawable.ai_limit_dialog_bg),
                        contentDescription = null,
                    )
                    DismissButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 24.dp, start = 24.dp, end = 24.dp),
                        onClick = { isShowing.value = false }
                    )
                    // Anchored to the bottom centre, this column keeps the message and buy button
                    // below the dismiss button in the top-end corner.
                    Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                        Text(
                            text = stringResource(id = R.string.ai_limit_reached),
                            modifier = Modifier.padding(horizontal = 24.dp),
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontFamily = Fonts.raleWayMedium
                        )
                        // The transparent background and empty content padding let the gradient
                        // child fill the button's full 50dp height.
                        Button(
                            onClick = onBuyPremium,
                            modifier = Modifier
                                .padding(horizontal = 24.dp)
                                .padding(top = 16.dp, bottom = 24.dp)
                                .height(50.dp),
                            shape = RoundedCornerShape(18.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                            contentPadding = PaddingValues(),
                            content = {
                                CommonGradientButton(
                                    text = stringResource(id = R.string.ai_get_premium),
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
