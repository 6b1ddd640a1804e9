/*
 * Shows an empty-state placeholder: a drawable image with a centred message beneath it, stacked in
 * a column that is drawn shifted upward.
 */
package com.telnelio.digitalplannerapp.compose_common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.core.common.R

@Composable
fun ContentPlaceholder(
    modifier: Modifier = Modifier,
    text: String = ""
) {

    // The offset moves only where the column is drawn, not its layout. It still takes up its
    // original space but appears 45dp higher, so nearby content is not pushed down.
    Column(
        modifier = modifier.offset(y = (-45).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The content description is a fixed string, whatever message is passed in text.
        Image(painter = painterResource(id = R.drawable.page_background_image), contentDescription = "placeholder")

        // Text spans 60% of the column width so long messages wrap under the image; the colour
        // equals Colors.placeHolderColor.
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(0.6f),
            color = Color(0xFF9B9B9B),
            fontSize = 15.sp,
            fontFamily = Fonts.raleWayMedium,
            textAlign = TextAlign.Center,
        )

    }

}
