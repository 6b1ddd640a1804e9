/*
 * Supplies BridgeStoreImpl to Dagger. create always returns one shared factory, built lazily
 * through the holder class, while get and newInstance construct a fresh BridgeStoreImpl on every
 * call.
 */
package com.telnelio.monetization.bridgestore_impl;

import dagger.internal.Factory;

public final class BridgeStoreImpl_Factory implements Factory<BridgeStoreImpl> {
  @Override
  public BridgeStoreImpl get() {
    return newInstance();
  }

  public static BridgeStoreImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BridgeStoreImpl newInstance() {
    return new BridgeStoreImpl();
  }

  private static final class InstanceHolder {
    private static final BridgeStoreImpl_Factory INSTANCE = new BridgeStoreImpl_Factory();
  }
}
