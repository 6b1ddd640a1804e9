/*
 * Supplies a PageAndShapesDao by passing the database from databaseProvider to
 * DaoModule.providePageAndShapes. Every get() asks the provider for the database and calls the
 * module again, with no caching in this class.
 */
package com.telnelio.digitalplannerapp.database.di;

import com.telnelio.digitalplannerapp.database.PlannerDatabase;
import com.telnelio.digitalplannerapp.database.dao.PageAndShapesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvidePageAndShapesFactory implements Factory<PageAndShapesDao> {
  private final DaoModule module;

  private final Provider<PlannerDatabase> databaseProvider;

  public DaoModule_ProvidePageAndShapesFactory(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PageAndShapesDao get() {
    return providePageAndShapes(module, databaseProvider.get());
  }

  public static DaoModule_ProvidePageAndShapesFactory create(DaoModule module,
      Provider<PlannerDatabase> databaseProvider) {
    return new DaoModule_ProvidePageAndShapesFactory(module, databaseProvider);
  }

  /**
   * Used by get() and usable without an instance. Throws NullPointerException when the module
   * method returns null, so a null DAO never reaches an injection site.
   */
  public static PageAndShapesDao providePageAndShapes(DaoModule instance, PlannerDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providePageAndShapes(database));
  }
}
