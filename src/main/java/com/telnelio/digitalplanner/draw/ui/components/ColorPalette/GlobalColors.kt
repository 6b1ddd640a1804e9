package com.telnelio.digitalplanner.draw.ui.components.ColorPalette

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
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
	// The section starts expanded. The arrow turns 180 degrees while it is collapsed.
	var showGlobalColors by remember { mutableStateOf(true) }
	// Starts with the defaults and is replaced only when the listener sees the "colors" key
	// change.
	val colors = remember { mutableStateOf(globalColors) }

	// The constant key registers the listener once while this composable stays composed, and the
	// same instance is unregistered on dispose. SharedPreferences keeps listeners only weakly, so
	// the effect holds the reference.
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

private fun SharedPreferences.removeFromPrefs(color: Color) {
	// A missing key reads as an empty set.
	val currentColors = getStringSet("colors", setOf()) // Get current colors

	// minus returns a new set, so the one from getStringSet is never changed in place. Removing a
	// color that isn't stored leaves the set as it was.
	val newColors = currentColors?.minus(color.toArgb().toString())

	edit().putStringSet("colors", newColors).apply()
}

private fun SharedPreferences.saveColorToPrefs(color: Color) {
	val currentColors = getStringSet("colors", setOf()) // Get current colors

	// Stored as a set, so saving the same color twice keeps a single entry.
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
				// Each entry is an ARGB Int written as decimal text; Color.Red is stored as
				// "-65536" (0xFFFF0000) and parsed back with toInt.
				val newColors = prefs.getStringSet(key, setOf())?.map { Color(it.toInt()) }
					?: return@OnSharedPreferenceChangeListener
				// Custom colors equal to a default are dropped here, so the defaults always come
				// first and never repeat. The rest follow the stored set's iteration order.
				val newColorsToAdd = newColors subtract globalColors.toSet()
				val mergedList = globalColors + newColorsToAdd
				colors.value = mergedList
			}
		}
	}

	registerOnSharedPreferenceChangeListener(listener)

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
