/*
 * Shows a confirmation dialog asking whether to clear all results, but only while the caller's
 * Boolean state is true. Cancel, Reset and a dismiss request each set that state back to false,
 * and only Reset calls onReset first. Nothing here sets the state to true, so the caller opens the
 * dialog by passing its own state and setting it true.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun AiResultResetDialog(
    modifier: Modifier = Modifier,
    isShowing: MutableState<Boolean> = remember {
        mutableStateOf(false)
    },
    onReset: () -> Unit = {},
) {
    // When the flag is false, nothing is composed, so the dialog leaves the screen on the next
    // recomposition after any button sets it false.
    if (isShowing.value) {
        AlertDialog(
            modifier = modifier,
            onDismissRequest = {
                isShowing.value = false
            },
            shape = RoundedCornerShape(22.dp),
            contentColor = Color.Black,
            buttons = {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel only hides the dialog and never calls onReset.
                    TextButton(
                        onClick = {
                            isShowing.value = false
                        }
                    ) {
                        Text(
                            text = "Cancel",
                        )
                    }
                    // onReset runs before the flag is cleared, so if the callback throws, the
                    // dialog stays open.
                    TextButton(
                        onClick = {
                            onReset.invoke()
                            isShowing.value = false
                        }
                    ) {
                        Text(
                            text = "Reset",
                        )
                    }
                }
            },
            text = {
                Text(
                    text = "Do you want to clear all results?",
                    fontWeight = FontWeight.Light
                )
            }
        )
    }
}
