/*
 * Builds an attention dialog about connectivity whose single OK button only dismisses it; the
 * caller must call show() on the returned dialog.
 */
package com.telnelio.digitalplannerapp.common.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.telnelio.digitalplannerapp.core.common.R

object Dialogs {

    fun internetConnection(context: Context): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.attention)
            .setMessage(R.string.check_connection)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
    }
}
