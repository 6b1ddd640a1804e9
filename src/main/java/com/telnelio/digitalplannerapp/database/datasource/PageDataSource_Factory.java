/*
 * Creates PageDataSource objects for Dagger: get() fetches a PageDao and a PageAndShapesDao from
 * the two held providers and hands both to newInstance, which calls the constructor.
 */
package com.telnelio.digitalplannerapp.database.datasource;

import com.telnelio.digitalplannerapp.database.dao.PageAndShapesDao;
import com.telnelio.digitalplannerapp.database.dao.PageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageDataSource_Factory implements Factory<PageDataSource> {
  private final Provider<PageDao> pageDaoProvider;

  private final Provider<PageAndShapesDao> pageAndShapesDaoProvider;

  public PageDataSource_Factory(Provider<PageDao> pageDaoProvider,
      Provider<PageAndShapesDao> pageAndShapesDaoProvider) {
    this.pageDaoProvider = pageDaoProvider;
    this.pageAndShapesDaoProvider = pageAndShapesDaoProvider;
  }

  @Override
  public PageDataSource get() {
    // Each call asks both providers in turn and builds a new PageDataSource; the argument order
    // must match the constructor's.
    return newInstance(pageDaoProvider.get(), pageAndShapesDaoProvider.get());
  }

  public static PageDataSource_Factory create(Provider<PageDao> pageDaoProvider,
      Provider<PageAndShapesDao> pageAndShapesDaoProvider) {
    return new PageDataSource_Factory(pageDaoProvider, pageAndShapesDaoProvider);
  }

  /**
   * Static entry that builds a PageDataSource directly from ready DAOs, without any provider.
   */
  public static PageDataSource newInstance(PageDao pageDao,
      PageAndShapesDao pageAndShapesDao) {
    return new PageDataSource(pageDao, pageAndShapesDao);
  }
}
