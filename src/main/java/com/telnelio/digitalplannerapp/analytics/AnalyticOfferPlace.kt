/*
 * Constant values naming where an offer is placed, for analytics parameters.
 */
package com.telnelio.digitalplannerapp.analytics

object AnalyticOfferPlace {
    const val START = "start"
    const val PREMIUM = "premium"
    const val LOCKED_FUNCTIONAL = "locked_functional"
}
