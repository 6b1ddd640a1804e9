/*
 * Describes one generated image by its path, a liked flag, an aspect ratio and an optional
 * in-memory bitmap, and maps each ratio to a fixed number.
 */
package com.telnelio.digitalplannerapp.domain.models.ai_art

import android.graphics.Bitmap

data class AiImage(
    val path:String,
    val isLiked:Boolean=false,
    val ratio:String= ratios.first(),
    val tempImage: Bitmap?=null

) {
    companion object{
        const val DEFAULT_RATIO="1:1"
        const val LONG_RATIO="16:9"
        const val WIDE_RATIO="9:16"
        /**
         * The first entry, "1:1", is the default ratio for a new AiImage.
         */
        val ratios= listOf(DEFAULT_RATIO, WIDE_RATIO,LONG_RATIO)
        /**
         * An unknown ratio falls back to 13, the same as "1:1"; for example "16:9" gives 28.
         */
        fun getResolutionFromRatio(ratio:String)=when(ratio){
            "1:1"->13
            "9:16"->33
            "16:9"->28
            else->13
        }
    }
}
