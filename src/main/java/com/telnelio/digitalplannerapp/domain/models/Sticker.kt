/*
 * Holds one image placed on a planner page, with its position, rotation and scale on the canvas,
 * and loads its pixels on demand. The type field picks where the image comes from: the app's
 * bundled assets for stickers, a file path otherwise.
 */
package com.telnelio.digitalplannerapp.domain.models

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import java.io.InputStream

data class Sticker(
    var id: Long = 0L,
    var assetName: String,
    var imageUri: String,
    var type: String,
    var pageId: Long,
    //canvas
    var leftX: Float = 0F, var topY: Float = 0F,
    var rotation: Float = 0F, var scaleX:Float = 1F, var scaleY:Float = 1F,
    var bitmap: Bitmap? = null){

        companion object{
            const val STICKER_TYPE = "sticker"
            const val PHOTO_TYPE = "photo"
        }


        /**
         * Builds a new bitmap on each call and never stores it in the bitmap field, which the
         * local variable shadows; returns null if decoding fails.
         */
        fun getBitmap(context: Context): Bitmap? {
            var bitmap: Bitmap? = null
            // Any type other than STICKER_TYPE, including PHOTO_TYPE, reads imageUri as a file
            // path.
            if(type == STICKER_TYPE){
                // get from asset
                val inputStream: InputStream = context.assets.open(assetName)
                val d = Drawable.createFromStream(inputStream, null)
                // A drawable that could not be decoded leaves the result null.
                d?.let {
                    bitmap = d.toBitmap();
                }
                inputStream.close()
            }else{
                // decode from file path
                bitmap = BitmapFactory.decodeFile(imageUri)
            }
            return bitmap
        }

}
