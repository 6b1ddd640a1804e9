/*
 * NavController extensions that navigate by building deep-link URIs under one scheme and host. The
 * navigation graph's declared deep links pick the destination, not destination IDs. NavController
 * throws IllegalArgumentException when no deep link in the graph matches the request.
 */
@file:JvmName("NavigationHelperKt")

package com.telnelio.digitalplannerapp.common.utils

import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest

fun NavController.navigateToPageAdd() {
    navigate(
        NavDeepLinkRequest.Builder.fromUri(
            "digital-planner://com.telnelio.digitalplannerapp/page/add".toUri()
        )
            .build()
    )
}

fun NavController.navigateToPageChoose() {
    navigate(
        NavDeepLinkRequest.Builder.fromUri(
            "digital-planner://com.telnelio.digitalplannerapp/page/choose".toUri()
        )
            .build()
    )
}

/**
 * A null journalId is written as the text "null", so page 5 gives .../draw/5/null. The
 * destination's pattern must accept that segment.
 */
fun NavController.navigateToDraw(pageId: Long, journalId: Long? = null) {
    navigate(
        NavDeepLinkRequest.Builder.fromUri(
            "digital-planner://com.telnelio.digitalplannerapp/draw/$pageId/$journalId".toUri()
        )
            .build()
    )
}

fun NavController.navigateToEmptyPageChoose(pageId: Long) {
    navigate(
        NavDeepLinkRequest.Builder.fromUri(
            "digital-planner://com.telnelio.digitalplannerapp/draw/empty/choose/$pageId".toUri()
        )
            .build()
    )
}

fun NavController.navigateToDrawState() {
    navigate(
        NavDeepLinkRequest.Builder.fromUri(
            "digital-planner://com.telnelio.digitalplannerapp/draw/state".toUri()
        )
            .build()
    )
}

/**
 * Both values go into the path as plain text, so isStart true with place "menu" yields
 * .../offer/true/menu. place has no default, so it must always be passed.
 */
fun NavController.navigateToOffer(isStart: Boolean = false, place: String) {
    navigate(
        NavDeepLinkRequest.Builder.fromUri(
            "digital-planner://com.telnelio.digitalplannerapp/offer/$isStart/$place".toUri()
        )
            .build()
    )
}
