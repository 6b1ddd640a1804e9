/*
 * Supplies a ShapeDao by passing the database from databaseProvider to DaoModule.provideShapeDao.
 * Each get() fetches the database again and calls the module anew, since nothing is cached in this
 * class.
 */
package com.telnelio.digitalplannerapp.database.di;

import com.telnelio.digitalplannerapp.database.PlannerDatabase;
import com.telnelio.digitalplannerapp.database.dao.ShapeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideShapeDaoFactory implements Factory<ShapeDao> {
  private final DaoModule module;

  private final Provider<PlannerDatabase> databaseProvider;

  public DaoModule_ProvideShapeDaoFactory(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ShapeDao get() {
    return provideShapeDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideShapeDaoFactory create(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    return new DaoModule_ProvideShapeDaoFactory(module, databaseProvider);
  }

  /**
   * Used by get() and callable without an instance. Throws NullPointerException when the module
   * method returns null, so a null DAO never gets injected.
   */
  public static ShapeDao provideShapeDao(DaoModule instance, PlannerDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideShapeDao(database));
  }
}
