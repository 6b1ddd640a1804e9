/*
 * Creates StickerDataSource objects for Dagger: get() takes a StickerDao from the held provider
 * and passes it to the constructor through newInstance.
 */
package com.telnelio.digitalplannerapp.database.datasource;

import com.telnelio.digitalplannerapp.database.dao.StickerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerDataSource_Factory implements Factory<StickerDataSource> {
  private final Provider<StickerDao> daoProvider;

  public StickerDataSource_Factory(Provider<StickerDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public StickerDataSource get() {
    // Builds a new StickerDataSource on every call; the provider decides whether the DAO is
    // shared.
    return newInstance(daoProvider.get());
  }

  public static StickerDataSource_Factory create(Provider<StickerDao> daoProvider) {
    return new StickerDataSource_Factory(daoProvider);
  }

  public static StickerDataSource newInstance(StickerDao dao) {
    return new StickerDataSource(dao);
  }
}
