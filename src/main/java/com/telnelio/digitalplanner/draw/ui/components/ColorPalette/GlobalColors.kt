/*
 * Draws a collapsible grid of swatches that holds the built-in colors plus colors the user saved,
 * which are kept in SharedPreferences as a string set under "colors". GlobalColors opens the
 * "global_colors" preferences and registers a listener in a DisposableEffect; the listener reads
 * the set and publishes the built-in colors followed by the saved ones into a state. The grid
 * cells write to that set when a color is saved or removed. Each write fires the listener, which
 * replaces the state and redraws the grid. The listener is unregistered when the composable leaves
 * composition.
 */
package com.telnelio.digitalplanner.draw.ui.components.ColorPalette

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.State
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * App Global Color Palette
 *
 * @param modifier
 * @param currentColor
 * @param globalColors A list of global colors supported by the app
 * @param onColorSelected it is notified when user select a color
 */
@Composable
fun GlobalColors(
	modifier: Modifier = Modifier,
	currentColor: Color,
	globalColors: List<Color> = listOf(
		GlobalColors.Red,
		GlobalColors.Orange,
		GlobalColors.Yellow,
		GlobalColors.Brown,
		GlobalColors.Green,
		GlobalColors.DarkGreen,
		GlobalColors.Violet,
		GlobalColors.DarkViolet,
		GlobalColors.Blue,
		GlobalColors.LightBlue,
		GlobalColors.LightGreen,
		GlobalColors.Black,
		GlobalColors.DarkGray,
		GlobalColors.Gray,
		GlobalColors.White,
	),
	onColorSelected: (clr: Color) -> Unit = {},
) {
	val context = LocalContext.current
	val sharedPref = context.getSharedPreferences("global_colors", Context.MODE_PRIVATE)
	var showGlobalColors by remember { mutableStateOf(true) }
	// Starts with the defaults and is replaced once the saved colors are read, and again whenever
	// the listener sees the "colors" key change.
	val colors = remember { mutableStateOf(globalColors) }

	// The key is a constant, so the listener, together with the globalColors it captures here, is
	// registered once and stays for as long as this composable remains in composition.
	DisposableEffect(true) {
		val listener = sharedPref.collectColorsFromPrefs(globalColors, colors)

		onDispose {
			sharedPref.unregisterCollectColorsFromPrefs(listener)
		}
	}

	Column(
		modifier = modifier,
	) {

		Row(
			modifier = Modifier.clickable { showGlobalColors = !showGlobalColors },
			verticalAlignment = Alignment.CenterVertically,
		) {
			Icon(
				imageVector = Icons.Default.ArrowDropDown,
				contentDescription = "global colors",
				modifier = Modifier
					.rotate(if (showGlobalColors) 0F else 180F)
					.size(12.dp),
				tint = Color.Black,
			)

			Text(
				text = "Global Colors",
				modifier = Modifier.padding(start = 3.dp),
				color = Color.Black,
				fontSize = 11.sp,
			)
		}

		AnimatedVisibility(
			visible = showGlobalColors,
			enter = expandVertically(),
			exit = shrinkVertically(),
		) {
			// pallette
			LazyHorizontalGrid(
				rows = GridCells.Adaptive(19.dp),
				modifier = Modifier
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceAround,
				verticalArrangement = Arrangement.spacedBy(3.dp),
				userScrollEnabled = true,
			) {
				// The State itself is passed rather than its value, so the list is read inside the
				// grid content and an update from the listener refreshes the cells.
				globalColorsItems(
					globalColorsState = colors,
					onColorSelected = onColorSelected,
					globalColors = globalColors,
					sharedPref = sharedPref,
					currentColor = currentColor,
				)
			}
		}
	}
}

/**
 * These colors make up the default palette. Any color in the default list is shown first and can't
 * be removed by a long press.
 */
object GlobalColors {
	val Red = Color(0xFFFF3B30)
	val Orange = Color(0xFFFF9500)
	val Yellow = Color(0xFFFFCC00)
	val Brown = Color(0xFFA2845E)
	val Green = Color(0xFF34C759)
	val DarkGreen = Color(0xFF1B7A33)
	val Violet = Color(0xFFAF52DE)
	val DarkViolet = Color(0xFF5E2B97)
	val Blue = Color(0xFF007AFF)
	val LightBlue = Color(0xFF5AC8FA)
	val LightGreen = Color(0xFFA8E063)
	val Black = Color(0xFF000000)
	val DarkGray = Color(0xFF444444)
	val Gray = Color(0xFF8E8E93)
	val White = Color(0xFFFFFFFF)
}

/**
 * The first cell saves currentColor; a tap picks a color and a long press removes a saved one
 * (the defaults stay).
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyGridScope.globalColorsItems(
	globalColorsState: State<List<Color>>,
	onColorSelected: (clr: Color) -> Unit,
	globalColors: List<Color>,
	sharedPref: SharedPreferences,
	currentColor: Color,
) {
	// Saves currentColor at full opacity, so the stored value matches the alpha-1 comparison used
	// for the selection border and the dedupe against the defaults.
	item {
		Icon(
			imageVector = Icons.Default.Add,
			contentDescription = "save color",
			modifier = Modifier
				.size(17.dp)
				.clickable { sharedPref.saveColorToPrefs(currentColor.copy(alpha = 1f)) },
			tint = Color.Black,
		)
	}
	// A cell gets a black border when it equals currentColor with alpha forced to 1, so a
	// half-transparent Red still marks the Red swatch. A long press removes the color only if it
	// isn't in globalColors.
	items(globalColorsState.value) { color ->
		Box(
			modifier = Modifier
				.size(17.dp)
				.background(color, CircleShape)
				.border(1.dp, if (color == currentColor.copy(alpha = 1f)) Color.Black else Color.LightGray, CircleShape)
				.combinedClickable(
					onLongClick = { if (color !in globalColors) sharedPref.removeFromPrefs(color) },
					onClick = { onColorSelected(color) },
				)
		)
	}
}

private fun SharedPreferences.removeFromPrefs(color: Color) {
	// The set returned by getStringSet must not be modified in place, so minus and plus build a
	// new set before it is written.
	val currentColors = getStringSet("colors", setOf()) // Get current colors

	// Colors are stored as the decimal string of toArgb, so Red 0xFFFF3B30 becomes "-50384".
	// Removing a string that isn't in the set writes the set back unchanged.
	val newColors = currentColors?.minus(color.toArgb().toString())

	edit().putStringSet("colors", newColors).apply()
}

private fun SharedPreferences.saveColorToPrefs(color: Color) {
	val currentColors = getStringSet("colors", setOf()) // Get current colors

	// A set ignores duplicates, so saving a color that is already stored writes the same contents
	// again.
	val newColors = currentColors?.plus(color.toArgb().toString())

	edit().putStringSet("colors", newColors).apply()
}

private fun SharedPreferences.collectColorsFromPrefs(
	globalColors: List<Color>,
	colors: MutableState<List<Color>>,
): SharedPreferences.OnSharedPreferenceChangeListener {
	val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
		when (key) {
			"colors" -> {
				// Each string is read back with toInt, which is the inverse of the toString used
				// when saving.
				val newColors = prefs.getStringSet(key, setOf())?.map { Color(it.toInt()) }
					?: return@OnSharedPreferenceChangeListener
				// Saved colors equal to a default are dropped, and the rest follow the defaults in
				// the set's iteration order, not in the order they were saved; for example, a
				// saved set of {Red, X} yields the defaults followed by X.
				val newColorsToAdd = newColors subtract globalColors.toSet()
				val mergedList = globalColors + newColorsToAdd
				colors.value = mergedList
			}
		}
	}

	// The listener is registered before the manual call below, so a write made after the initial
	// read is still seen.
	registerOnSharedPreferenceChangeListener(listener)
	// Saved colors are loaded once at the start as well, not only on a change.
	listener.onSharedPreferenceChanged(this, "colors")

	return listener
}

private fun SharedPreferences.unregisterCollectColorsFromPrefs(
	listener: SharedPreferences.OnSharedPreferenceChangeListener,
) {
	unregisterOnSharedPreferenceChangeListener(listener)
}

@Composable
@Preview
private fun Preview() {
	// Shows the default palette on white with Red as the current color, so the Red swatch is drawn
	// with the black border.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(Color.White),
	) {
		GlobalColors(
			modifier = Modifier.fillMaxWidth(),
			currentColor = Color.Red,
		)
	}
}
