/*
 * Carries the page id for the empty-page chooser dialog as a Long under the key "pageId". It
 * converts the id to and from a Bundle or a SavedStateHandle, and an absent key reads as 0.
 */
package com.telnelio.digitalplannerapp.draw.ui.dialog.empty

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EmptyPageChooseDialogVBFragmentArgs(
    val pageId: Long = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("pageId", this.pageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["pageId"] = this.pageId
        return result
    }

    @SuppressLint("RestrictedApi")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmptyPageChooseDialogVBFragmentArgs {
            // Sets this class's class loader on the bundle before reading from it.
            bundle.classLoader = EmptyPageChooseDialogVBFragmentArgs::class.java.classLoader
            val __pageId : Long
            // When the key is missing, pageId becomes 0L, the same as the constructor default.
            if (bundle.containsKey("pageId")) {
                __pageId = bundle.getLong("pageId")
            } else {
                __pageId = 0L
            }
            return EmptyPageChooseDialogVBFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EmptyPageChooseDialogVBFragmentArgs {
            val __pageId : Long?
            if (savedStateHandle.contains("pageId")) {
                __pageId = savedStateHandle["pageId"]
                // A present key whose value is null throws IllegalArgumentException instead of
                // producing an args object, since pageId is a non-null Long.
                if (__pageId == null) {
                    throw IllegalArgumentException(
                            "Argument \"pageId\" of type long does not support null values")
                }
            } else {
                __pageId = 0L
            }
            return EmptyPageChooseDialogVBFragmentArgs(__pageId)
        }
    }
}
