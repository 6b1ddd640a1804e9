/*
 * Creates JournalDataSource objects for Dagger: get() takes a JournalDao from the held provider
 * and passes it to the constructor through newInstance.
 */
package com.telnelio.digitalplannerapp.database.datasource;

import com.telnelio.digitalplannerapp.database.dao.JournalDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalDataSource_Factory implements Factory<JournalDataSource> {
  private final Provider<JournalDao> daoProvider;

  public JournalDataSource_Factory(Provider<JournalDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public JournalDataSource get() {
    // Builds a new JournalDataSource on every call; whether the DAO is shared depends on the
    // provider.
    return newInstance(daoProvider.get());
  }

  public static JournalDataSource_Factory create(Provider<JournalDao> daoProvider) {
    return new JournalDataSource_Factory(daoProvider);
  }

  public static JournalDataSource newInstance(JournalDao dao) {
    return new JournalDataSource(dao);
  }
}
