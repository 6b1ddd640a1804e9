/*
 * Holds a 180-day millisecond constant and a dp-to-pixel helper.
 */
@file:JvmName("UtilKt")

package com.telnelio.digitalplannerapp.common.utils

import android.content.Context
import kotlin.math.roundToInt

/**
Half a year
 */
const val millisInSixMonths = 15_552_000_000L

/**
 * Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, giving 8 px.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
