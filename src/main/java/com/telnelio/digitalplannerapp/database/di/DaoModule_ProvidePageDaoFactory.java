/*
 * Supplies a PageDao by handing the database from databaseProvider to DaoModule.providePageDao.
 * Each get() fetches the database again and repeats the module call, since no result is kept here.
 */
package com.telnelio.digitalplannerapp.database.di;

import com.telnelio.digitalplannerapp.database.PlannerDatabase;
import com.telnelio.digitalplannerapp.database.dao.PageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvidePageDaoFactory implements Factory<PageDao> {
  private final DaoModule module;

  private final Provider<PlannerDatabase> databaseProvider;

  public DaoModule_ProvidePageDaoFactory(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PageDao get() {
    return providePageDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidePageDaoFactory create(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    return new DaoModule_ProvidePageDaoFactory(module, databaseProvider);
  }

  /**
   * Shared by get() and by callers without a Factory. Throws NullPointerException if the module
   * method returns null, so no null DAO is injected.
   */
  public static PageDao providePageDao(DaoModule instance, PlannerDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providePageDao(database));
  }
}
