/*
 * Constant key strings for analytics event parameters, sent exactly as written.
 */
package com.telnelio.digitalplannerapp.analytics

object AnalyticKeys {

    const val PROMPT = "Prompt"
    const val PLACE = "place"
    const val SOURCE = "source"
    const val NAME = "name"
}
