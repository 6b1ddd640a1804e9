/*
 * Supplies a TextDao by handing the database from databaseProvider to DaoModule.provideTextDao.
 * Each get() fetches the database again and repeats the module call, since nothing is cached here.
 */
package com.telnelio.digitalplannerapp.database.di;

import com.telnelio.digitalplannerapp.database.PlannerDatabase;
import com.telnelio.digitalplannerapp.database.dao.TextDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideTextDaoFactory implements Factory<TextDao> {
  private final DaoModule module;

  private final Provider<PlannerDatabase> databaseProvider;

  public DaoModule_ProvideTextDaoFactory(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TextDao get() {
    return provideTextDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideTextDaoFactory create(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    return new DaoModule_ProvideTextDaoFactory(module, databaseProvider);
  }

  /**
   * Shared by get() and by callers without a Factory. Throws NullPointerException if the module
   * method returns null, so no null DAO is injected.
   */
  public static TextDao provideTextDao(DaoModule instance, PlannerDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextDao(database));
  }
}
