/*
 * Defines deep-link URIs for the inspiration detail and send-work destinations, each in a dialog
 * and a bottom variant that differ only in the last path suffix.
 */
package com.telnelio.digitalplannerapp.inspiration.ui

object InspirationDeepLinks {
    /**
     * Being const, these are compile-time strings, so they can be used in annotation arguments and
     * when-branch conditions.
     */
    const val DetailsDialog: String = "digital-planner://com.telnelio.digitalplannerapp/inspiration/detail.dialog"
    const val DetailsBottom: String = "digital-planner://com.telnelio.digitalplannerapp/inspiration/detail.bottom"

    const val SendWorkDialog: String = "digital-planner://com.telnelio.digitalplannerapp/inspiration/sendwork.dialog"
    const val SendWorkBottom: String = "digital-planner://com.telnelio.digitalplannerapp/inspiration/sendwork.bottom"
}
