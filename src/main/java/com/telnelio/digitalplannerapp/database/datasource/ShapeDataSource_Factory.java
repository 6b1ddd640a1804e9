/*
 * Creates ShapeDataSource objects for Dagger: get() takes a ShapeDao from the held provider and
 * passes it to the constructor through newInstance.
 */
package com.telnelio.digitalplannerapp.database.datasource;

import com.telnelio.digitalplannerapp.database.dao.ShapeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShapeDataSource_Factory implements Factory<ShapeDataSource> {
  private final Provider<ShapeDao> shapeDaoProvider;

  public ShapeDataSource_Factory(Provider<ShapeDao> shapeDaoProvider) {
    this.shapeDaoProvider = shapeDaoProvider;
  }

  @Override
  public ShapeDataSource get() {
    // Builds a new ShapeDataSource on every call; the provider decides whether the same ShapeDao
    // is reused.
    return newInstance(shapeDaoProvider.get());
  }

  public static ShapeDataSource_Factory create(Provider<ShapeDao> shapeDaoProvider) {
    return new ShapeDataSource_Factory(shapeDaoProvider);
  }

  public static ShapeDataSource newInstance(ShapeDao shapeDao) {
    return new ShapeDataSource(shapeDao);
  }
}
