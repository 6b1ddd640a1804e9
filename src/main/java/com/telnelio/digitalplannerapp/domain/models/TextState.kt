/*
 * Holds a text item's content, font, colour, size, spacing, rotation, background and style flags,
 * and flattens it to an Android Parcel and back so it can pass between components.
 */
package com.telnelio.digitalplannerapp.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TextState(
    var text: String = "",
    var fontName: String = "boomboom.otf",
    var rotation: Int = 0,
    var fontColor: String = "#282828",
    var fontSize: Int = 16,
    var interligneSize: Int = 10,
    var kerningSize: Int = 10,
    var backgroundColor: String = "#00000000",
    var isBold: Boolean = false,
    var isItalicon: Boolean = false,
    var isUnderline: Boolean = false,
    var isStriketrough: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, which createFromParcel reads back by position. Adding,
     * removing or reordering a field here without the same change there shifts every later value.
     * Booleans are written as 1 or 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(fontName)
        parcel.writeInt(rotation)
        parcel.writeString(fontColor)
        parcel.writeInt(fontSize)
        parcel.writeInt(interligneSize)
        parcel.writeInt(kerningSize)
        parcel.writeString(backgroundColor)
        parcel.writeInt(if (isBold) 1 else 0)
        parcel.writeInt(if (isItalicon) 1 else 0)
        parcel.writeInt(if (isUnderline) 1 else 0)
        parcel.writeInt(if (isStriketrough) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextState> = object : Parcelable.Creator<TextState> {
            override fun createFromParcel(parcel: Parcel): TextState {
                // Arguments are positional, so each read must follow the write order. Any nonzero
                // int becomes true, so the 1 written for a set flag restores true.
                return TextState(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Backs array reads from a Parcel; every slot starts null until filled.
            override fun newArray(i: Int): Array<TextState?> {
                return arrayOfNulls<TextState>(i)
            }
        }
    }
}
