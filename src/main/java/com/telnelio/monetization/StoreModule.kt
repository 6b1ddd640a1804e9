/*
 * This Hilt module binds StoreInteractor to BridgeStoreImpl in the singleton component, so
 * anything injecting the interface receives that implementation.
 */
package com.telnelio.monetization

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.telnelio.monetization.bridgestore_impl.BridgeStoreImpl
import dagger.Binds
import dagger.Module

@Module
@InstallIn(SingletonComponent::class)
abstract class StoreModule {
    @Binds
    abstract fun bindStore(impl: BridgeStoreImpl): StoreInteractor
}
