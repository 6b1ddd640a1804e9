/*
 * Compose building blocks for a screen where the user enters a nickname, picks pages and sends
 * them: a heading, a nickname field, a grid and a row of selectable page previews, a scrolling
 * text block and a send button. The two page lists share a selection model. The caller owns a
 * State holding the pages and a SnapshotStateList of chosen pages. Each item checks whether its
 * page is in that list, and a tap adds or removes it, so the caller's list is always the current
 * selection. Each preview loads its bitmap in a LaunchedEffect and draws nothing until the bitmap
 * arrives.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.core.common.R as CommonR
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.inspiration.R

@Composable
fun SendWorkTitleComponent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box takes the size of its larger child, and the oval is drawn first with FillBounds,
        // so it sits behind the title and stretches to whatever size results.
        Box(
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.oval),
                contentDescription = "title",
                contentScale = ContentScale.FillBounds
            )
            // Filling 80% of the width keeps the title inside the oval's curved edges instead of
            // running to the rim.
            Text(
                modifier = Modifier.fillMaxWidth(0.8f),
                text = stringResource(id = CommonR.string.contest_title),
                color = Color.Unspecified,
                fontSize = 19.sp,
                textAlign = TextAlign.Center,
                fontFamily = Fonts.rawLineBold
            )
        }
        Text(
            text = stringResource(id = CommonR.string.contest_subtitle),
            color = Color.Unspecified,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            fontFamily = Fonts.rawLineRegular,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NameFieldComponent(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {}
) {

    // This can be null when no keyboard controller is available. The Done action then does
    // nothing.
    val ctrl = LocalSoftwareKeyboardController.current
    val options = KeyboardOptions(
        imeAction = ImeAction.Done
    )
    val actions = KeyboardActions(
        onDone = {
            ctrl?.hide()
        }
    )

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        keyboardOptions = options,
        keyboardActions = actions,
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.TopStart) {
                // isBlank means a value of only spaces still shows the placeholder. The
                // placeholder fades in and out rather than vanishing at once.
                AnimatedVisibility(
                    visible = value.isBlank(),
                    content = nicknamePlaceholder
                )
                // The 24dp top padding gives the divider a height of 25dp at the bottom of the
                // Box. That keeps the Box at least that tall and draws the line under the text
                // instead of through it.
                Divider(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(top = 24.dp),
                    color = Colors.placeHolderColor,
                    thickness = 1.dp
                )
                // The text field is drawn last, so it is layered on top of the placeholder.
                innerTextField()
            }
        },
    )
}

@Composable
fun PagesToSendComponent(
    modifier: Modifier = Modifier,
    pages: State<List<Page>> = remember { mutableStateOf(emptyList()) },
    selectedPages: SnapshotStateList<Page> = remember { mutableStateListOf() }
) {

    // The pages are laid out in three fixed columns. Each cell is 160dp tall including its 6dp
    // padding.
    LazyVerticalGrid(
        modifier = modifier,
        columns = GridCells.Fixed(3),
        content = {
            items(
                items = pages.value,
                key = { page -> page.hashCode() }
            ) { page ->
                PageToSendComponent(
                    modifier = Modifier.height(160.dp).padding(6.dp),
                    page = page,
                    isSelected = selectedPages.contains(page),
                    onSelect = { selected ->
                        if (selected) selectedPages.add(page) else selectedPages.remove(page)
                    }
                )
            }
        }
    )
}

@Composable
fun PagesToSendComponentHorizontal(
    modifier: Modifier = Modifier,
    pages: State<List<Page>> = remember { mutableStateOf(emptyList()) },
    selectedPages: SnapshotStateList<Page> = remember { mutableStateListOf() }
) {

    // No key is given here, so items are tracked by position. This is why the item component ties
    // its bitmap state to the page itself.
    LazyRow(
        modifier = modifier,
        content = {
            items(pages.value) { page ->
                PageToSendComponentFullItem(
                    modifier = Modifier.size(150.dp, 222.dp).padding(6.dp),
                    page = page,
                    isSelected = selectedPages.contains(page),
                    onSelect = { selected ->
                        if (selected) selectedPages.add(page) else selectedPages.remove(page)
                    }
                )
            }
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PageToSendComponentFullItem(
    modifier: Modifier = Modifier,
    page: Page,
    isSelected: Boolean,
    onSelect: (Boolean) -> Unit = {}
) {

    val ctx = LocalContext.current
    // Keying both the state and the effect on page clears the bitmap and reloads it whenever a
    // recycled slot gets a different page.
    val bmp = remember(page) { mutableStateOf<ImageBitmap?>(null) }
    // Load the page preview once per page
    LaunchedEffect(key1 = page) {
        // getBitmap may return null. The card then stays empty, including the selection box,
        // because both are drawn only inside the let below.
        bmp.value = page.getBitmap(ctx)?.asImageBitmap()
    }
    // Black marks a selected page. Otherwise the border matches the placeholder grey.
    val borderColor = if (isSelected) Color.Black
    else Colors.placeHolderColor

    val shape = RoundedCornerShape(15.dp)
    // The click asks for the flipped state. isSelected only changes after the caller updates
    // selectedPages and this item is recomposed.
    Card(
        modifier = modifier,
        onClick = {
            onSelect(isSelected.not())
        },
        shape = shape,
        elevation = 3.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            bmp.value?.let {
                Image(
                    modifier = Modifier.matchParentSize(),
                    bitmap = it,
                    contentDescription = "page",
                )
                // The 18dp box sits 12dp in from the top-right corner, on top of the preview.
                Surface(
                    modifier = Modifier
                        .padding(12.dp)
                        .align(Alignment.TopEnd)
                        .size(18.dp),
                    shape = RoundedCornerShape(6.dp),
                    border = BorderStroke(1.dp, borderColor),
                    color = Color.Transparent
                ) {
                    PageSelectorIndicator(isSelected = isSelected)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PageToSendComponent(
    modifier: Modifier = Modifier,
    page: Page,
    isSelected: Boolean,
    onSelect: (Boolean) -> Unit = {}
) {

    val ctx = LocalContext.current
    // Unlike the full item, this state and the effect below have no page key. They are created
    // once when the cell enters composition and rely on the grid's per-page keys to stay matched
    // to the page.
    val bmp = remember { mutableStateOf<ImageBitmap?>(null) }
    // Load the page preview once
    LaunchedEffect(key1 = true) {
        bmp.value = page.getBitmap(ctx)?.asImageBitmap()
    }

    val shape = RoundedCornerShape(15.dp)
    Card(
        modifier = modifier,
        onClick = {
            onSelect(isSelected.not())
        },
        shape = shape,
        elevation = 3.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            bmp.value?.let {
                Image(
                    modifier = Modifier.matchParentSize(),
                    bitmap = it,
                    contentDescription = "page",
                )
            }
            // This white strip sits at the bottom and holds the selection box. It is outside the
            // bitmap let, so the box shows even before the preview loads.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(color = Color.White),
                contentAlignment = Alignment.BottomEnd
            ) {
                Surface(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .size(24.dp),
                    shape = RoundedCornerShape(10.dp),
                    border = BorderStroke(1.dp, Colors.placeHolderColor)
                ) {
                    PageSelectorIndicator(isSelected = isSelected)
                }
            }
        }
    }
}

@Composable
private fun PageSelectorIndicator(isSelected: Boolean) {
    // Passes the selection flag and the check icon to PageToSendComponentAnimatedLambda and calls
    // the composable it returns right away.
    PageToSendComponentAnimatedLambda(isSelected, selectIcon)()
}

@Composable
fun DescriptionComponent(
    modifier: Modifier = Modifier
) {

    // The white background comes before verticalScroll. It fills the whole viewport while the long
    // text scrolls inside it.
    Column(
        modifier = modifier
            .background(color = Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = CommonR.string.contest_terms),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = Colors.placeHolderColor,
            fontSize = 13.sp,
            fontFamily = Fonts.rawLineRegular,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
fun SendButtonComponent(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    onClick: () -> Unit = {}
) {

    // The 16dp elevation gives the button's panel a shadow over the content behind it.
    Surface(
        modifier = modifier,
        elevation = 16.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The button has 12dp of space above it and fills 80% of the width. While disabled it
            // uses the same yellow at half opacity, so it still looks like the same control.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(0.8f),
                enabled = isEnabled,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Colors.yellow,
                    contentColor = Color.Black,
                    disabledBackgroundColor = Colors.yellow.copy(alpha = 0.5f)
                ),
                content = shareButtonContent
            )
        }
    }
}

/**
 * Used as the content of the AnimatedVisibility in the nickname field. It is kept at top level so
 * the same lambda instance is reused on every recomposition.
 */
private val nicknamePlaceholder: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(CommonR.string.nickname),
            color = Colors.placeHolderColor,
            fontSize = 16.sp,
            fontFamily = Fonts.rawLineRegular
        )
    }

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
 * The plain check mark used by PageSelectorIndicator. It is sized by the surrounding 18dp or 24dp
 * Surface.
 */
private val selectIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "select",
            )
        }

/**
 * The label for the send button. The 6dp vertical padding adds to the Button's own minimum height.
 */
private val shareButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(vertical = 6.dp),
            text = stringResource(id = CommonR.string.share),
            fontSize = 15.sp,
            fontFamily = Fonts.rawLineBold
        )
    }
