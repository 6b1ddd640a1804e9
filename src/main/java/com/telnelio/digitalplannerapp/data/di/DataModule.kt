/*
 * Binds each domain repository interface to its data-layer implementation in Hilt's singleton
 * component, so injecting an interface yields the matching Impl class. These methods have no body,
 * and each Impl must itself be injectable for the binding to resolve.
 */
package com.telnelio.digitalplannerapp.data.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.telnelio.digitalplannerapp.data.ai_art.AiArtRepositoryImpl
import com.telnelio.digitalplannerapp.data.database.DatabaseRepositoryImpl
import com.telnelio.digitalplannerapp.data.network.NetworkRepositoryImpl
import com.telnelio.digitalplannerapp.domain.repository.AiArtRepository
import com.telnelio.digitalplannerapp.domain.repository.DatabaseRepository
import com.telnelio.digitalplannerapp.domain.repository.NetworkRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DataModule {
    @Binds
    @Singleton
    abstract fun bindDatabaseRepository(
        databaseRepositoryImpl: DatabaseRepositoryImpl
    ): DatabaseRepository

    @Binds
    @Singleton
    abstract fun bindNetworkRepository(
        networkRepositoryImpl: NetworkRepositoryImpl
    ): NetworkRepository

    @Binds
    abstract fun bindAiArtRepository(impl: AiArtRepositoryImpl): AiArtRepository
}
