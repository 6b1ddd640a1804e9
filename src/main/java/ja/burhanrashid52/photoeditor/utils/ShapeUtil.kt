/*
 * Builds the Paint objects used for each stroke type. createPaint returns a new Paint with these
 * defaults: stroke style, anti-aliasing, dithering, round joins and caps, and SRC_OVER blending.
 * Each type-specific factory overrides only the settings that differ. Every call makes a new
 * Paint, so a caller can change its color, width or alpha without affecting any other paint.
 */
package ja.burhanrashid52.photoeditor.utils

import android.graphics.BlurMaskFilter
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Xfermode

object ShapeUtil {

    fun createPaint(
        isAntiAlias: Boolean = true,
        isDither: Boolean = true,
        style: Paint.Style = Paint.Style.STROKE,
        strokeJoin: Paint.Join = Paint.Join.ROUND,
        strokeCap: Paint.Cap = Paint.Cap.ROUND,
        xfermode: Xfermode? = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER),
        maskFilter: BlurMaskFilter? = null,
        colorFilter: ColorFilter? = null
    ): Paint {
        return Paint().apply {
            this.isAntiAlias = isAntiAlias
            this.isDither = isDither
            this.style = style
            this.strokeJoin = strokeJoin
            this.strokeCap = strokeCap
            this.xfermode = xfermode
            this.maskFilter = maskFilter
            this.colorFilter = colorFilter
        }
    }

    /**
     * A NORMAL blur with radius 8 softens both sides of the stroke edge, giving a soft brush look.
     */
    fun createBrushPaint(): Paint {
        return createPaint(
            maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
        )
    }

    fun createMarkerPaint(): Paint {
        return createPaint(
            strokeJoin = Paint.Join.BEVEL,
            strokeCap = Paint.Cap.SQUARE
        )
    }

    /**
     * CLEAR mode sets every covered pixel to transparent, so strokes drawn with this paint erase
     * what lies beneath them in the same layer.
     */
    fun createEraserPaint(): Paint {
        return createPaint(
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        )
    }

    /**
     * An INNER blur softens only the inside of the stroke edge and leaves the outer outline sharp.
     */
    fun createPenPaint(): Paint {
        return createPaint(
            maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.INNER)
        )
    }

    fun createPencilPaint(): Paint {
        return createPaint()
    }

    /**
     * These settings match createMarkerPaint: bevel joins and square caps give flat, angular
     * stroke ends.
     */
    fun createFeatherPaint(): Paint {
        return createPaint(
            strokeJoin = Paint.Join.BEVEL,
            strokeCap = Paint.Cap.SQUARE,
        )
    }

}
