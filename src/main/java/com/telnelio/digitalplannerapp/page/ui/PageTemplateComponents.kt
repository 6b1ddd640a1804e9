package com.telnelio.digitalplannerapp.page.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.domain.models.Page

/**
 * A title beside a switch; onClick gets no value, the caller flips checked itself.
 */
@Composable
fun TextSwitch(modifier: Modifier = Modifier, title: String, checked: Boolean, onClick: () -> Unit) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, fontSize = 16.sp, fontFamily = Fonts.raleWayMedium)
        Switch(checked = checked, onCheckedChange = { onClick() })
    }
}

/**
 * A more button that toggles expanded; its one item closes the menu and calls onChooseTemplate.
 */
@Composable
fun TemplateMenu(expanded: MutableState<Boolean>, modifier: Modifier = Modifier, onChooseTemplate: () -> Unit) {
    Box(modifier = modifier) {
        IconButton(onClick = { expanded.value = !expanded.value }) {
            Icon(painter = painterResource(id = R.drawable.icon_more), contentDescription = null)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            DropdownMenuItem(onClick = {
                expanded.value = false
                onChooseTemplate()
            }) {
                Text(text = stringResource(id = R.string.choose_a_template))
            }
        }
    }
}

/**
 * Lazy-list key of a page tile: the page id.
 */
fun pageKey(pair: Pair<Page, Bitmap?>): Any = pair.first.id
