/*
 * Supplies the StorageHelper to Hilt's app-wide singleton component, building it from the
 * application Context and UpdatePageUseCase.
 */
package com.telnelio.digitalplannerapp.core.storage.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import com.telnelio.digitalplannerapp.core.storage.StorageHelper
import com.telnelio.digitalplannerapp.domain.usecase.page.UpdatePageUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class StorageModule {


    @Provides
    @Singleton
    fun provideStorageHelper(
        @ApplicationContext context: Context,
        updatePageUseCase: UpdatePageUseCase
    ): StorageHelper = StorageHelper(
        applicationContext = context,
        updatePageUseCase = updatePageUseCase
    )

}
