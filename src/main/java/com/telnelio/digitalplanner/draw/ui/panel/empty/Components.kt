/*
 * Shows page templates from an EmptyPageState in a two-column grid, marking the selected one and
 * locking premium ones. TemplatesDrawerScreenTablet reads the template list and the current page
 * from the state. For each entry it works out whether the entry is available and selected, then
 * passes these to Template. Template draws the card frame, the preview bitmap and, when locked, a
 * premium badge. Clicks reach onSelect only while the state holds a current page.
 */
package com.telnelio.digitalplanner.draw.ui.panel.empty

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnelio.digitalplannerapp.core.common.R
import com.telnelio.digitalplannerapp.draw.ui.dialog.empty.EmptyPageState

@Composable
fun TemplatesDrawerScreenTablet(
    modifier: Modifier = Modifier,
    isPurchased: Boolean = false,
    onSelect: (Pair<String,  Long>,  Boolean) -> Unit = { _, _ -> },
    templates: State<EmptyPageState>
) {
    // The list is rebuilt only when templates.value changes. A null emptyCategoryPages gives an
    // empty grid rather than an error.
    val blocks  = remember(templates.value ) {
        templates.value.emptyCategoryPages?.pages ?: emptyList()
    }

    LazyVerticalGrid(
        state = rememberLazyGridState(),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(16.dp),
            modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(blocks) { block ->
            // The first three templates are free; the rest need a purchase
            val isAvailable = remember(templates.value) {
                // contains compares entries by equality, so a later entry equal to one of the
                // first three also counts as free. With five entries and no purchase, entries 0 to
                // 2 are available and entries 3 and 4 are locked.
                blocks.take(3).contains(block) || isPurchased
            }
            val isSelected = remember(block, templates.value.page?.pageTemplateUri) {
                // Matches the entry's first element against the current page's template URI. With
                // no current page the right side is null, so no entry is marked selected.
                block.first == templates.value.page?.pageTemplateUri
            }
            Template(
                modifier = Modifier.clickable {
                    // Without a current page the click does nothing. Locked entries still call
                    // onSelect with isAvailable false, so the caller decides how to handle a
                    // locked choice.
                    templates.value.page?.let { page ->
                        onSelect(
                            Pair(block.first, page.id),
                            isAvailable
                        ) }
                },
                page = block.second?.asImageBitmap(),
                isBlockedWithPremium = !isAvailable,
                isSelected = isSelected
            )
        }
    }

}

@Composable
fun Template(
    modifier: Modifier = Modifier,
    page: ImageBitmap?,
    isBlockedWithPremium: Boolean = false,
    isSelected: Boolean = false
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(23.dp),
        border = BorderStroke(
            2.dp,
            colorResource(
                if (isSelected){  R.color.yellow_secondary } else { R.color.gray }
            )
        ),
        elevation = 0.dp
    ) {
        // A template that failed to load shows only its frame.
        page?.let { Image(bitmap = it, contentDescription = "sticker") }

        if (isBlockedWithPremium) {
            // The badge is declared after the preview, so it is drawn on top of it. TopEnd
            // alignment places the icon in the top-end corner of the padded full-width area.
            Image(
                painter =  painterResource(id = R.drawable.icon_premium_mini),
                contentDescription = "premium",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(12.dp)
                    .size(24.dp),
                alignment = Alignment.TopEnd
            )
        }
    }
}
