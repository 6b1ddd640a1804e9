/*
 * Holds the store product identifiers for three subscription lengths as constants.
 */
package com.telnelio.monetization

object ProductIds {
    const val ONE_WEEK = "1weeksub"
    const val ONE_MONTH = "1monthsub"
    const val THREE_MONTH = "3monthsub"
}
