package com.telnelio.digitalplannerapp.page.ui.pageselectedmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R

/**
 * Builds a bottom-sheet menu of page actions; by default only the top corners are rounded, so the
 * sheet's bottom edge sits flush with the screen.
 */
@Composable
internal fun MenuScreen(
    modifier: Modifier = Modifier,
    isJournalPage: Boolean = false,
    onMoveToAnotherJournal: () -> Unit = {},
    onMovePage: () -> Unit = {},
    onDeletePage: () -> Unit = {},
    onCancel: () -> Unit = {},
    shape: RoundedCornerShape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomStart = 0.dp,
        bottomEnd = 0.dp,
    ),
) {
    Surface(
        modifier = modifier,
        shape = shape
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PageMenuComponent(
                modifier = Modifier.fillMaxWidth(),
                name = stringResource(id = R.string.move_selected_page),
                onClick = onMoveToAnotherJournal
            )
            Divider(modifier = Modifier.fillMaxWidth())
            // The "move to pages" row and its divider appear only for journal pages. Keeping the
            // divider inside the branch avoids two dividers stacking when the row is hidden.
            if (isJournalPage) {
                PageMenuComponent(
                    modifier = Modifier.fillMaxWidth(),
                    name = stringResource(id = R.string.move_to_pages),
                    onClick = onMovePage
                )
                Divider(modifier = Modifier.fillMaxWidth())
            }
            PageMenuComponent(
                modifier = Modifier.fillMaxWidth(),
                name = stringResource(id = R.string.delete_page),
                textColor = Color.Red,
                onClick = onDeletePage
            )
            // Dividers go only between rows, so none follows Cancel.
            Divider(modifier = Modifier.fillMaxWidth())
            PageMenuComponent(
                modifier = Modifier.fillMaxWidth(),
                name = stringResource(id = R.string.cancel),
                onClick = onCancel
            )
        }
    }
}

@Composable
private fun PageMenuComponent(
    modifier: Modifier = Modifier,
    name: String = "",
    textColor: Color = Colors.black,
    onClick: () -> Unit = {},
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // fillMaxWidth keeps the label start-aligned instead of centred in the button. At default
        // font scale each label area is 13 + 22 + 13 = 48dp tall.
        Text(
            text = name,
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 13.dp
                ),
            color = textColor,
            fontSize = 16.sp,
            fontFamily = Fonts.raleWayMedium,
            lineHeight = 22.sp
        )
    }
}
