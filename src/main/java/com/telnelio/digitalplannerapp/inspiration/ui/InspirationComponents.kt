/*
 * Builds the Compose UI for an inspiration gallery: an adaptive lazy grid of work cards, a card
 * that invites users to send their own work, and a small progress card. The grid takes its works
 * as a State list and lays out three kinds of cell in order: the send-work card, one card per
 * work, then an empty cell whose effect reports that the end of the list was reached. Each work
 * card loads its first file with Coil and keeps the loaded drawable, so a click can pass the work
 * and its image together. Likes and clicks are only forwarded through callbacks; no state is
 * changed here.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

import android.graphics.drawable.Drawable
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.telnelio.digitalplannerapp.compose_common.Colors
import com.telnelio.digitalplannerapp.compose_common.Fonts
import com.telnelio.digitalplannerapp.domain.network.WorkInternal
import com.telnelio.digitalplannerapp.inspiration.R

@Composable
fun InspirationWorksComponent(
	modifier: Modifier = Modifier,
	works: State<List<WorkInternal>>,
	onWorkClick: (Pair<WorkInternal, Drawable?>) -> Unit = {},
	onSendWorkClick: () -> Unit = {},
	onLikeWorkClick: (WorkInternal) -> Unit = {},
	onLastItemReached: () -> Unit = {},
	screenSize: WindowWidthSizeClass = WindowWidthSizeClass.Compact
) {
	// The minimum column width is one fifth of the screen height, so an 800dp tall screen gives
	// 160dp columns, and the grid fits as many of them as the width allows.
	val columns = GridCells.Adaptive(minSize = (LocalConfiguration.current.screenHeightDp / 5).dp)

	// The keys hold the State object, not its list, so the same lambda is kept as the list
	// changes. The list itself is read only when the grid runs the lambda.
	val itemContent: LazyGridScope.() -> Unit = remember(
		onSendWorkClick,
		screenSize,
		works,
		onWorkClick,
		onLikeWorkClick,
		onLastItemReached
	) {
		{
			// The send-work card always comes first, so it still shows when there are no works.
			item {
				SendWorkComponent(
					modifier = Modifier
						.height((LocalConfiguration.current.screenHeightDp / 3).dp)
						.padding(6.dp),
					onClick = onSendWorkClick,
					screenSize = screenSize
				)
			}

			// Ids are used as item keys and must be unique, because the lazy grid rejects repeated
			// keys. Each cell is a third of the screen height tall; for 800dp, integer division
			// gives 266dp.
			items(works.value, key = { it.id }) { work ->
				WorkComponent(
					modifier = Modifier
						.height((LocalConfiguration.current.screenHeightDp / 3).dp)
						.padding(6.dp),
					work = work,
					onClick = onWorkClick,
					onLikeClick = onLikeWorkClick
				)
			}
			// This cell draws nothing. Its effect runs once each time the grid composes the last
			// slot, which makes it the end-of-list signal.
			item {
				// With an empty list this slot sits right after the send-work card, so it usually
				// composes, and fires, as soon as the grid is shown.
				LaunchedEffect(true) {
					onLastItemReached()
				}
			}

		}
	}

	LazyVerticalGrid(
		columns = columns,
		modifier = modifier,
		content = itemContent
	)
}

/**
 * Card that shows a work's first image with its author and like count. A click passes the work
 * together with its drawable, which stays null until the image has loaded and after a failed load.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun WorkComponent(
	modifier: Modifier = Modifier,
	work: WorkInternal,
	onClick: (Pair<WorkInternal, Drawable?>) -> Unit = {},
	onLikeClick: (WorkInternal) -> Unit = {},
) {
	val context = LocalContext.current
	// The device id is read once for each card instance and is sent as a device_id header with the
	// image request.
	val deviceId = remember {
		Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
	}
	// Set only by a successful image load, so a click made while loading passes a null drawable.
	var loadedDrawable by remember { mutableStateOf<Drawable?>(null) }

	Card(
		onClick = { onClick(Pair(work, loadedDrawable)) },
		modifier = modifier,
		shape = RoundedCornerShape(20.dp),
		elevation = 3.dp
	) {
		Box(
			modifier = Modifier.fillMaxSize(),
		) {
			// Cleared once the image loads or fails, so the spinner shows only while loading.
			val isLoading = remember { mutableStateOf(true) }

			// Only the first file is shown, and an empty files list gives the request null data.
			// Disk caching is off, so the image is never written to the disk cache.
			AsyncImage(
				model = ImageRequest.Builder(LocalContext.current)
					.data(work.files.firstOrNull())
					.addHeader("device_id", deviceId)
					.crossfade(true)
					.diskCachePolicy(CachePolicy.DISABLED)
					.build(),
				contentDescription = "work",
				contentScale = ContentScale.FillBounds,
				modifier = Modifier.fillMaxSize(),
				onSuccess = {
					loadedDrawable = it.result.drawable
					isLoading.value = false
				},
				onError = {
					isLoading.value = false
				}
			)
			// Bottom bar: the author name takes 60% of the width and the like button sits at the
			// far end.
			Row(
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.SpaceBetween,
				modifier = Modifier
					.align(Alignment.BottomCenter)
					.fillMaxWidth(fraction = 1f)
					.drawBehind {
					}
			) {
				// A work with no author shows an ellipsis.
				Text(
					text = work.author ?: "...",
					fontFamily = Fonts.rawLineRegular,
					modifier = Modifier
						.padding(start = 12.dp)
						.fillMaxWidth(0.6f)
				)
				// The count shown comes from the work that was passed in, so it only changes when
				// the caller passes a work with new likes.
				IconButton(
					onClick = {
						onLikeClick(work)
					},
					modifier = Modifier.padding(end = 6.dp)
				) {
					Row(
						verticalAlignment = Alignment.CenterVertically
					) {
						Icon(
							painter = painterResource(id = com.telnelio.digitalplannerapp.core.common.R.drawable.icon_like),
							contentDescription = "star"
						)
						Text(text = work.likes.toString(), modifier = Modifier.padding(horizontal = 6.dp))
					}
				}
			}

			// The spinner is centred over the image and fades out when the load ends.
			AnimatedVisibility(visible = isLoading.value, modifier = Modifier.align(Alignment.Center)) {
				CircularProgressIndicator(color = Colors.lightBlue)
			}
		}
	}
}

/**
 * Promotional card with a background image, a title and a button. Both the card and the button
 * call the same onClick, and text sizes shrink on compact widths.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SendWorkComponent(
	modifier: Modifier = Modifier,
	onClick: () -> Unit = {},
	screenSize: WindowWidthSizeClass = WindowWidthSizeClass.Compact
) {
	// Compact widths use 13sp for the title and 10sp for the button text; any other width class
	// uses 20sp and 16sp.
	val titleTextSize = if (screenSize == WindowWidthSizeClass.Compact) 13.sp else 20.sp
	val sendWorkTextSize = if (screenSize == WindowWidthSizeClass.Compact) 10.sp else 16.sp

	Card(
		onClick = onClick,
		shape = RoundedCornerShape(20.dp),
		elevation = 3.dp,
		modifier = modifier
	) {
		Box(
			modifier = Modifier.fillMaxSize()

		) {
			Image(
				painter = painterResource(id = R.drawable.send_work_background),
				contentDescription = "send_work",
				contentScale = ContentScale.FillBounds,
				modifier = Modifier.matchParentSize()
			)
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.padding(start = 6.dp, top = 20.dp, end = 6.dp)
					.align(Alignment.TopCenter)
					.drawBehind {
					}
			) {
				Text(
					text = stringResource(id = com.telnelio.digitalplannerapp.core.common.R.string.contest_button_title),
					fontSize = titleTextSize,
					modifier = Modifier
						.align(Alignment.Center)
						.padding(horizontal = 12.dp)
						.padding(top = 18.dp, bottom = 25.dp),
					fontFamily = FontFamily(Font(com.telnelio.digitalplannerapp.core.common.R.font.shadow_regular)),
					textAlign = TextAlign.Center
				)
			}
			Button(
				onClick = onClick,
				shape = RoundedCornerShape(20.dp),
				colors = ButtonDefaults.buttonColors(
					backgroundColor = Colors.lightBlue,
					contentColor = Color.White
				),
				modifier = Modifier
					.align(Alignment.BottomCenter)
					.fillMaxWidth(fraction = 0.9f)
					.padding(bottom = 16.dp)
			) {
				Text(
					text = stringResource(id = com.telnelio.digitalplannerapp.core.common.R.string.contest_button_text),
					fontSize = sendWorkTextSize
				)
			}
		}
	}
}

/**
 * Only a rounded card holding a spinner; the caller has to place it in a dialog or an overlay.
 */
@Composable
fun ProgressDialog() {
	Card(shape = RoundedCornerShape(20.dp), elevation = 3.dp) {
		CircularProgressIndicator(modifier = Modifier.padding(24.dp), color = Colors.lightBlue)
	}
}

/**
 * Shows the send-work card with its defaults, which use the compact text sizes.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun SendWorkPreview() {
	Surface(
		modifier = Modifier.fillMaxSize()
	) {
		SendWorkComponent()
	}
}
