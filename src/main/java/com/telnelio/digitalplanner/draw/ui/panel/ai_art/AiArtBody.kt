/*
 * Builds the Compose body of a panel where the user writes a length-limited text description,
 * picks suggested tips and asks for generation. One `MutableState<String>` is shared by the
 * description field, the tip grid and the button row. Typing writes it through a length check,
 * tapping a tip overwrites it, reset clears it and generate passes its current value to
 * `onGenerate`. Tip highlighting and the generate button's enabled flag are both worked out from
 * that same value on each recomposition, so they follow every edit.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.compose_common.YellowButton
import com.telnelio.digitalplannerapp.core.common.R

/**
 * When the caller passes no `description`, the state is remembered inside this composition, and
 * the caller sees the text only through `onGenerate`.
 */
@Composable
fun AiArtBody(
    modifier: Modifier = Modifier,
    description: MutableState<String> = remember { mutableStateOf("") },
    tips: List<String> = emptyList(),
    onGenerate: (String) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `fillMaxHeight(0.5f)` takes half of the height the column offers, so the field's area
        // depends on the bounded height given by `modifier`.
        Description(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .padding(horizontal = 44.dp),
            description
        )
        // Tips gets the same state object, so a tapped tip replaces the text typed in the field
        // above.
        Tips(
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            tips,
            description
        )
        // Remembering these lambdas with their inputs as keys keeps them stable across
        // recompositions. `onGenerateClick` reads `description.value` when clicked, not when
        // composed, so it sends the latest text.
        val onReset: () -> Unit = remember(description) { { description.value = "" } }
        val onGenerateClick: () -> Unit =
            remember(onGenerate, description) { { onGenerate(description.value) } }
        Buttons(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 44.dp, vertical = 20.dp),
            description,
            onReset,
            onGenerateClick,
        )
    }
}

/**
 * Shows a header row with the title and a character counter, then an outlined field bounded by
 * `limit`.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Description(
    modifier: Modifier = Modifier,
    description: MutableState<String>,
    limit: Int = 100,
) {
    Column(modifier = modifier) {
        // The controller can be null, which is why `onDone` uses a safe call and then does
        // nothing.
        val keyboard = LocalSoftwareKeyboardController.current
        // Inside `let`, the name `modifier` refers to this new chain and hides the function
        // parameter, which has already been applied to the outer Column.
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, bottom = 4.dp)
            .let { modifier ->
                Row(
                    modifier,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The counter turns yellow once the limit is reached
                    val color by animateColorAsState(
                        targetValue = if (description.value.length < limit) Color.Gray else Colors.yellow,
                        label = ""
                    )
                    TitleText(text = stringResource(R.string.ai_description))
                    // With the default limit, 99 characters shows "99/100" in gray and 100
                    // characters shows "100/100" in yellow.
                    Text(
                        text = "${description.value.length}/$limit",
                        color = color,
                        fontFamily = Fonts.raleWayMedium
                    )
                }
            }
        val shape = RoundedCornerShape(16.dp)
        val style = TextStyle(fontFamily = Fonts.raleWayMedium, fontSize = 14.sp)
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color.Black,
            focusedBorderColor = Colors.yellow,
            unfocusedBorderColor = Color.DarkGray,
            placeholderColor = Color.Gray
        )
        // A new `KeyboardActions` is created only when the keyboard controller instance changes.
        val actions: KeyboardActions = remember(keyboard) {
            KeyboardActions(onDone = { keyboard?.hide() })
        }
        // Input longer than the limit is ignored
        val onValueChange: (String) -> Unit =
            remember(limit, description) {
                { newValue: String ->
                    if (newValue.length <= limit) {
                        // A change is accepted whole or not at all. With 90 characters typed, a
                        // 15-character paste gives 105, which is over 100, so the text stays at 90
                        // characters. Tips and reset assign the state directly and skip this
                        // check.
                        description.value = newValue
                    }
                }
            }
        // The field is at least 138dp tall and can grow with its content.
        OutlinedTextField(
            value = description.value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 138.dp),
            textStyle = style,
            placeholder = {
                Text(
                    text = stringResource(R.string.ai_description),
                    fontFamily = Fonts.raleWayMedium
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = actions,
            shape = shape,
            colors = colors
        )
    }
}

/**
 * Lays out the tips as chips under a heading and lets a tap copy a tip into the shared
 * description.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Tips(
    modifier: Modifier = Modifier,
    tips: List<String>,
    description: MutableState<String>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(
            modifier = Modifier.padding(start = 60.dp, bottom = 8.dp),
            text = stringResource(R.string.ai_hints)
        )
        // Three fixed rows; items flow across them and the grid scrolls sideways. Its height is
        // capped at 152dp.
        LazyHorizontalStaggeredGrid(
            rows = StaggeredGridCells.Fixed(3),
            modifier = Modifier.run {
                heightIn(max = 152.dp).padding(start = 44.dp)
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalItemSpacing = 10.dp,
        ) {
            // Items are keyed by position only, so a reordered `tips` list reuses slots by index.
            items(tips.size) { index ->
                val tip = tips[index]
                // A tip counts as selected only when the text equals it exactly. Any edit after
                // picking it removes the highlight, and duplicate tips are highlighted together.
                Tip(text = tip, isSelected = description.value == tip) {
                    description.value = tip
                }
            }
        }
    }
}

/**
 * Selection changes only the border colour, animated between gray and yellow, and the font weight.
 * Both background colours are transparent, so the fill never changes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun Tip(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    val color by animateColorAsState(
        targetValue = if (isSelected) Colors.yellow else Color.Gray,
        label = ""
    )
    val colors = ChipDefaults.filterChipColors(
        backgroundColor = Color.Transparent,
        selectedBackgroundColor = Color.Transparent
    )
    val stroke = BorderStroke(1.dp, color)
    FilterChip(
        selected = isSelected,
        onClick = onClick,
        modifier = modifier,
        border = stroke,
        colors = colors
    ) {
        val family = if (isSelected) Fonts.raleWayBold else Fonts.raleWayMedium
        Text(
            text = text,
            Modifier,
            fontFamily = family,
            fontSize = 14.sp
        )
    }
}

/**
 * Reads the shared text without writing it. Writes happen through the callbacks the caller passes
 * in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Buttons(
    modifier: Modifier = Modifier,
    state: State<String>,
    onReset: () -> Unit = {},
    onGenerate: () -> Unit = {},
) {
    androidx.compose.foundation.layout.Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val shape = RoundedCornerShape(10.dp)
        // This 48dp square card triggers `onReset`, which in `AiArtBody` clears the shared text.
        Card(
            onClick = onReset,
            modifier = Modifier.size(48.dp),
            shape = shape,
            backgroundColor = Color.Transparent,
            contentColor = Color.Gray,
            border = BorderStroke(1.dp, Color.LightGray),
            elevation = 0.dp
        ) {
        }
        // `isNotBlank` is false for whitespace-only text such as three spaces, so generate stays
        // disabled until a non-space character is present.
        val isNotBlank = state.value.isNotBlank()
        YellowButton(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.ai_generate),
            isEnabled = isNotBlank,
            onClick = onGenerate
        )
    }
}

/**
 * Heading style shared by the description and tips sections.
 */
@Composable
private fun TitleText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier,
        fontFamily = Fonts.raleWaySemiBold,
        fontSize = 20.sp
    )
}
