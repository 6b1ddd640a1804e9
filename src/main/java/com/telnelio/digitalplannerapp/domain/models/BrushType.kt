/*
 * Lists four brush types, each with an icon resource; feather and pen are premium, the others
 * default to free.
 */
package com.telnelio.digitalplannerapp.domain.models

import com.telnelio.digitalplannerapp.core.common.R

enum class BrushType (val drawableRes: Int, val isPremium: Boolean = false) {
    PENCIL(drawableRes = R.drawable.pencil_active),
    FEATHER(drawableRes = R.drawable.feather_active, isPremium = true),
    PEN(drawableRes = R.drawable.pen_active,isPremium = true),
    ERASER(drawableRes = R.drawable.eraser_active)
}
