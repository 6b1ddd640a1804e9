/*
 * Wraps a private SharedPreferences file holding one flag. The flag reads true until
 * setFirstSession is called and stays false after that.
 */
package com.telnelio.digitalplannerapp.common.utils

import android.content.Context
import android.content.SharedPreferences

class SessionPrefs(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun isFirstSession(): Boolean {
        return prefs.getBoolean(FIRST_SESSION, true)
    }

    fun setFirstSession() {
        // apply updates this instance in memory at once and writes to disk asynchronously.
        prefs.edit().putBoolean(FIRST_SESSION, false).apply()
    }

    companion object {
        private const val PREFS_NAME = "session_prefs"
        private const val FIRST_SESSION = "first_session"
    }
}
