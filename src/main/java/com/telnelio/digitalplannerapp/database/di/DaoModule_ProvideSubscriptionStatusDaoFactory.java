/*
 * Supplies a SubscriptionStatusDao by passing the database from databaseProvider to
 * DaoModule.provideSubscriptionStatusDao. Each get() fetches the database again and calls the
 * module anew, since this class keeps no result between calls.
 */
package com.telnelio.digitalplannerapp.database.di;

import com.telnelio.digitalplannerapp.database.PlannerDatabase;
import com.telnelio.digitalplannerapp.database.dao.SubscriptionStatusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideSubscriptionStatusDaoFactory implements Factory<SubscriptionStatusDao> {
  private final DaoModule module;

  private final Provider<PlannerDatabase> databaseProvider;

  public DaoModule_ProvideSubscriptionStatusDaoFactory(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SubscriptionStatusDao get() {
    return provideSubscriptionStatusDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideSubscriptionStatusDaoFactory create(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    return new DaoModule_ProvideSubscriptionStatusDaoFactory(module, databaseProvider);
  }

  /**
   * Used by get() and callable without a Factory instance. Throws NullPointerException when the
   * module method returns null, so a null SubscriptionStatusDao never reaches the code that asked
   * for it.
   */
  public static SubscriptionStatusDao provideSubscriptionStatusDao(DaoModule instance,
      PlannerDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionStatusDao(database));
  }
}
