/*
 * Supplies a StickerDao by handing the database from databaseProvider to
 * DaoModule.provideStickerDao. Every get() asks the provider for the database and repeats the
 * module call, with no result kept here.
 */
package com.telnelio.digitalplannerapp.database.di;

import com.telnelio.digitalplannerapp.database.PlannerDatabase;
import com.telnelio.digitalplannerapp.database.dao.StickerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideStickerDaoFactory implements Factory<StickerDao> {
  private final DaoModule module;

  private final Provider<PlannerDatabase> databaseProvider;

  public DaoModule_ProvideStickerDaoFactory(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StickerDao get() {
    return provideStickerDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideStickerDaoFactory create(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    return new DaoModule_ProvideStickerDaoFactory(module, databaseProvider);
  }

  /**
   * Shared by get() and by callers that do not hold a Factory. Throws NullPointerException if the
   * module method returns null, so no null DAO is injected.
   */
  public static StickerDao provideStickerDao(DaoModule instance, PlannerDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideStickerDao(database));
  }
}
