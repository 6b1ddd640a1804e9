/*
 * Holds mutable brush settings as a Parcelable; writeToParcel and createFromParcel must keep one
 * field order: brush name, colour, width, opacity.
 */
package com.telnelio.digitalplannerapp.domain.models

import android.os.Parcel
import android.os.Parcelable

data class ShapeSettings(
    var brushType: BrushType = BrushType.PENCIL,
    var shapeColor: String = "#282828",
    var shapeWidth: Int = 50,
    var shapeOpacity: Int = 255
) : Parcelable{
    companion object {
        /**
         * Width ceiling; the width default of 50 sits below it.
         */
        const val SIZE_MAX_VAL = 100
        const val OPACITY_MAX_VAL = 255

        @JvmField
        val CREATOR: Parcelable.Creator<ShapeSettings> = ShapeSettings.Creator()
    }

    class Creator : Parcelable.Creator<ShapeSettings> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ShapeSettings(
                BrushType.valueOf(readString()!!),
                readString()!!,
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<ShapeSettings?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(brushType.name)
            writeString(shapeColor)
            writeInt(shapeWidth)
            writeInt(shapeOpacity)
        }
    }

}
