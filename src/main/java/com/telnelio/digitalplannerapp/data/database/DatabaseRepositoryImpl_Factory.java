/*
 * Builds DatabaseRepositoryImpl objects for Dagger injection from five data-source providers:
 * journal, page, sticker, shape and text. The factory only stores the providers, and nothing is
 * fetched until get. get takes one value from each provider and hands them to newInstance, the
 * only place here that calls the repository constructor.
 */
package com.telnelio.digitalplannerapp.data.database;

import com.telnelio.digitalplannerapp.database.datasource.JournalDataSource;
import com.telnelio.digitalplannerapp.database.datasource.PageDataSource;
import com.telnelio.digitalplannerapp.database.datasource.ShapeDataSource;
import com.telnelio.digitalplannerapp.database.datasource.StickerDataSource;
import com.telnelio.digitalplannerapp.database.datasource.TextDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseRepositoryImpl_Factory implements Factory<DatabaseRepositoryImpl> {
  private final Provider<JournalDataSource> journalDataSourceProvider;

  private final Provider<PageDataSource> pageDataSourceProvider;

  private final Provider<StickerDataSource> stickerDataSourceProvider;

  private final Provider<ShapeDataSource> shapeDataSourceProvider;

  private final Provider<TextDataSource> textDataSourceProvider;

  /**
   * Stores the providers as given, with no checks. A null provider fails only later, when get
   * calls it.
   */
  public DatabaseRepositoryImpl_Factory(Provider<JournalDataSource> journalDataSourceProvider,
      Provider<PageDataSource> pageDataSourceProvider,
      Provider<StickerDataSource> stickerDataSourceProvider,
      Provider<ShapeDataSource> shapeDataSourceProvider,
      Provider<TextDataSource> textDataSourceProvider) {
    this.journalDataSourceProvider = journalDataSourceProvider;
    this.pageDataSourceProvider = pageDataSourceProvider;
    this.stickerDataSourceProvider = stickerDataSourceProvider;
    this.shapeDataSourceProvider = shapeDataSourceProvider;
    this.textDataSourceProvider = textDataSourceProvider;
  }

  @Override
  public DatabaseRepositoryImpl get() {
    // Java evaluates the five get calls left to right, so the data sources are obtained in
    // journal, page, sticker, shape, text order. A fresh repository is built on every call.
    return newInstance(journalDataSourceProvider.get(), pageDataSourceProvider.get(), stickerDataSourceProvider.get(), shapeDataSourceProvider.get(), textDataSourceProvider.get());
  }

  /**
   * Static equivalent of the constructor, giving callers a factory without writing new.
   */
  public static DatabaseRepositoryImpl_Factory create(
      Provider<JournalDataSource> journalDataSourceProvider,
      Provider<PageDataSource> pageDataSourceProvider,
      Provider<StickerDataSource> stickerDataSourceProvider,
      Provider<ShapeDataSource> shapeDataSourceProvider,
      Provider<TextDataSource> textDataSourceProvider) {
    return new DatabaseRepositoryImpl_Factory(journalDataSourceProvider, pageDataSourceProvider, stickerDataSourceProvider, shapeDataSourceProvider, textDataSourceProvider);
  }

  /**
   * Skips the providers entirely. The parameter order mirrors the repository constructor, and
   * because all five parameter types differ, a swapped argument would not compile.
   */
  public static DatabaseRepositoryImpl newInstance(JournalDataSource journalDataSource,
      PageDataSource pageDataSource, StickerDataSource stickerDataSource,
      ShapeDataSource shapeDataSource, TextDataSource textDataSource) {
    return new DatabaseRepositoryImpl(journalDataSource, pageDataSource, stickerDataSource, shapeDataSource, textDataSource);
  }
}
