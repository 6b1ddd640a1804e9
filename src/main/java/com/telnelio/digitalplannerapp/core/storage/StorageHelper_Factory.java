/*
 * Lets Dagger construct StorageHelper through its constructor. The factory holds providers for the
 * application Context and for UpdatePageUseCase, and on each get it pulls a value from both and
 * passes them to newInstance.
 */
package com.telnelio.digitalplannerapp.core.storage;

import android.content.Context;

import com.telnelio.digitalplannerapp.domain.usecase.page.UpdatePageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageHelper_Factory implements Factory<StorageHelper> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<UpdatePageUseCase> updatePageUseCaseProvider;

  public StorageHelper_Factory(Provider<Context> applicationContextProvider,
      Provider<UpdatePageUseCase> updatePageUseCaseProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.updatePageUseCaseProvider = updatePageUseCaseProvider;
  }

  @Override
  public StorageHelper get() {
    // Each call asks both providers for values and builds a new StorageHelper, since newInstance
    // calls the constructor directly.
    return newInstance(applicationContextProvider.get(), updatePageUseCaseProvider.get());
  }

  public static StorageHelper_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<UpdatePageUseCase> updatePageUseCaseProvider) {
    return new StorageHelper_Factory(applicationContextProvider, updatePageUseCaseProvider);
  }

  // Static, so code that already holds both dependencies can build the object without going
  // through providers.
  public static StorageHelper newInstance(Context applicationContext,
      UpdatePageUseCase updatePageUseCase) {
    return new StorageHelper(applicationContext, updatePageUseCase);
  }
}
