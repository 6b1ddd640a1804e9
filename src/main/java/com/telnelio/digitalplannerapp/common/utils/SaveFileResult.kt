/*
 * Sealed outcome carrying either the saved file name or the caught Exception.
 */
package com.telnelio.digitalplannerapp.common.utils

sealed interface SaveFileResult {
    data class Success(val fileName: String): SaveFileResult
    data class Failure(val exception: Exception): SaveFileResult
}
