/*
 * Creates TextDataSource objects for Dagger: get() takes a TextDao from the held provider and
 * passes it to the constructor through newInstance.
 */
package com.telnelio.digitalplannerapp.database.datasource;

import com.telnelio.digitalplannerapp.database.dao.TextDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextDataSource_Factory implements Factory<TextDataSource> {
  private final Provider<TextDao> textDaoProvider;

  public TextDataSource_Factory(Provider<TextDao> textDaoProvider) {
    this.textDaoProvider = textDaoProvider;
  }

  @Override
  public TextDataSource get() {
    // Builds a new TextDataSource on every call; the provider decides whether the TextDao is
    // shared.
    return newInstance(textDaoProvider.get());
  }

  public static TextDataSource_Factory create(Provider<TextDao> textDaoProvider) {
    return new TextDataSource_Factory(textDaoProvider);
  }

  public static TextDataSource newInstance(TextDao textDao) {
    return new TextDataSource(textDao);
  }
}
