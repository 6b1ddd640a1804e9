/*
 * Holds a private lambda that takes no arguments and does nothing.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

private val AiArtScreenNoOp = {}
