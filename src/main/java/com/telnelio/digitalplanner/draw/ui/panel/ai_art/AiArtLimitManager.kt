/*
 * Keeps a daily allowance of AI art tries for users without a purchase, stored in private shared
 * preferences so it survives restarts. Construction loads the stored count and refills it when the
 * saved last-try day differs from today. attempt gates an action on the in-memory count, and
 * incrementTries spends or refills a try and saves the count with a timestamp.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.core.content.edit
import com.telnelio.monetization.StoreInteractor
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AiArtLimitManager(
    context: Context,
    private val storeInteractor: StoreInteractor,
    private val limitReachedCallback: () -> Unit = {}
) {
    private val prefs = context.getSharedPreferences("ai_art_limit", Context.MODE_PRIVATE)
    // Compose-observable count; this initial 3 is replaced in init by the stored value.
    val tries: MutableIntState = mutableIntStateOf(3)

    init {
        tries.intValue = prefs.getInt(TRIES_KEY, 3) // Берём из хранилища или 3 по умолчанию
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // With no saved time the default is now, so a first launch counts as the same day and
        // keeps the stored or default 3 tries.
        val lastTry = Calendar.getInstance().apply {
            timeInMillis =
                prefs.getLong(LAST_TRY_TIME, System.currentTimeMillis()) // Текущее время по умолч.
        }
        if (today != lastTry.get(Calendar.DAY_OF_YEAR)) {
            renewTries()
        }
    }

    fun isLimited(): Flow<Boolean> {
        return storeInteractor.isPurchased.map {
            // Limited means not purchased, so a false from the store flow maps to true.
            !it
        }
    }

    fun attempt(onAllowed: () -> Unit = {}) {
        // At 0 or below only limitReachedCallback runs and no try is spent here, so callers spend
        // one through incrementTries.
        if (tries.intValue <= 0) {
            limitReachedCallback()
        } else {
            onAllowed()
        }
    }

    suspend fun incrementTries() {
        val notPurchased = !storeInteractor.isPurchased()
        if (notPurchased) {
            // A non-purchaser loses one try, floored at 0, so 1 becomes 0 and 0 stays 0; a
            // purchaser is refilled to MAX_ATTEMPTS.
            tries.intValue = (tries.intValue - 1).coerceAtLeast(0)
        } else {
            tries.intValue = MAX_ATTEMPTS
        }
        prefs.edit {
            putInt(TRIES_KEY, tries.intValue)
            putLong(LAST_TRY_TIME, System.currentTimeMillis())
        }
    }

    private fun renewTries() {
        prefs.edit().putInt(TRIES_KEY, MAX_ATTEMPTS).apply()
        tries.intValue = MAX_ATTEMPTS
    }

    companion object {
        const val MAX_ATTEMPTS = 3
        private const val TRIES_KEY = "tries"
        private const val LAST_TRY_TIME = "last_try_time"
    }
}
