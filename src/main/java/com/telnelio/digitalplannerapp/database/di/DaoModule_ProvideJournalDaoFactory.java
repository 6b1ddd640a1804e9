/*
 * Supplies a JournalDao by handing the database from databaseProvider to
 * DaoModule.provideJournalDao. Each get() fetches the database and calls the module method again,
 * and nothing is cached here.
 */
package com.telnelio.digitalplannerapp.database.di;

import com.telnelio.digitalplannerapp.database.PlannerDatabase;
import com.telnelio.digitalplannerapp.database.dao.JournalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideJournalDaoFactory implements Factory<JournalDao> {
  private final DaoModule module;

  private final Provider<PlannerDatabase> databaseProvider;

  public DaoModule_ProvideJournalDaoFactory(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public JournalDao get() {
    return provideJournalDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideJournalDaoFactory create(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    return new DaoModule_ProvideJournalDaoFactory(module, databaseProvider);
  }

  /**
   * Shared by get() and by callers that skip the Factory object. Throws NullPointerException if
   * the module method returns null, so a null DAO is never injected.
   */
  public static JournalDao provideJournalDao(DaoModule instance, PlannerDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideJournalDao(database));
  }
}
