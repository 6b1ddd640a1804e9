@file:JvmName("UtilKt")

package com.telnelio.digitalplannerapp.common.utils

/**
Half a year
 */
const val millisInSixMonths = 15_552_000_000L
