package com.telnelio.digitalplannerapp.core.storage

import android.content.Context
import android.graphics.Bitmap
import com.telnelio.digitalplannerapp.common.utils.SaveFileResult
import com.telnelio.digitalplannerapp.common.utils.storage.saveBitmapToInternalStorage
import com.telnelio.digitalplannerapp.domain.models.Page
import com.telnelio.digitalplannerapp.domain.usecase.page.UpdatePageUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StorageHelper @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val updatePageUseCase: UpdatePageUseCase
) {
    private val mutex = Mutex()

    suspend fun saveBitmap(page: Page, bitmap: Bitmap) {

        // The lock is held until the write and the page update are done
        mutex.withLock {
            // The write and the page update run on IO, and saveBitmap waits for the file to be saved.
            withContext(Dispatchers.IO) {
                val result = bitmap.saveBitmapToInternalStorage(
                    applicationContext,
                    page.miniatureImageSrc!!
                )
                // The page is updated only after its image is saved. On failure, the trace is
                // printed and the page is left as it was.
                when (result) {
                    is SaveFileResult.Success -> {
                        updatePageUseCase(page)
                    }

                    is SaveFileResult.Failure -> {
                        result.exception.printStackTrace()
                    }
                }
            }

        }
    }
}
