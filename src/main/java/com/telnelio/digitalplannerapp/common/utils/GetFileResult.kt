/*
 * Sealed outcome carrying either a Bitmap or the Exception that prevented producing one.
 */
package com.telnelio.digitalplannerapp.common.utils

import android.graphics.Bitmap

sealed interface GetFileResult {
    data class Success(val bitmap: Bitmap): GetFileResult
    data class Failure(val exception: Exception): GetFileResult
}
