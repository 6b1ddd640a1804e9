package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R

/**
 * AnimatedVisibilityScope receiver means this can only be invoked inside AnimatedVisibility
 * content. Being a top-level val, the lambda is created once.
 */
private val nicknamePlaceholder: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.nickname),
            color = Colors.placeHolderColor,
            fontSize = 16.sp,
            fontFamily = Fonts.rawLineRegular
        )
    }

/**
 * Same check icon as selectIcon plus 4.dp padding on every side, so it takes 8.dp more width and
 * height.
 */
private val paddedSelectIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
            Icon(
                modifier = Modifier.padding(
                    4.dp
                ),
                imageVector = Icons.Default.Check,
                contentDescription = "select",
            )
        }

/**
 * Unpadded variant of paddedSelectIcon.
 */
private val selectIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "select",
            )
        }

/**
 * RowScope receiver matches the Material Button content slot.
 */
private val shareButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(vertical = 6.dp),
            text = stringResource(id = R.string.share),
            fontSize = 15.sp,
            fontFamily = Fonts.rawLineBold
        )
    }
