/*
 * Supplies StorageHelper through StorageModule's provideStorageHelper method rather than its
 * constructor. The factory keeps the module instance plus providers for Context and
 * UpdatePageUseCase. get resolves both providers and hands the results, with the module, to the
 * static provideStorageHelper.
 */
package com.telnelio.digitalplannerapp.core.storage.di;

import android.content.Context;

import com.telnelio.digitalplannerapp.core.storage.StorageHelper;
import com.telnelio.digitalplannerapp.domain.usecase.page.UpdatePageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageModule_ProvideStorageHelperFactory implements Factory<StorageHelper> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UpdatePageUseCase> updatePageUseCaseProvider;

  public StorageModule_ProvideStorageHelperFactory(StorageModule module,
      Provider<Context> contextProvider,
      Provider<UpdatePageUseCase> updatePageUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.updatePageUseCaseProvider = updatePageUseCaseProvider;
  }

  @Override
  public StorageHelper get() {
    // Providers are resolved on each get call, not when the factory is created, so the
    // dependencies are obtained only when a StorageHelper is requested.
    return provideStorageHelper(module, contextProvider.get(), updatePageUseCaseProvider.get());
  }

  public static StorageModule_ProvideStorageHelperFactory create(StorageModule module,
      Provider<Context> contextProvider,
      Provider<UpdatePageUseCase> updatePageUseCaseProvider) {
    return new StorageModule_ProvideStorageHelperFactory(module, contextProvider, updatePageUseCaseProvider);
  }

  public static StorageHelper provideStorageHelper(StorageModule instance, Context context,
      UpdatePageUseCase updatePageUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands a null StorageHelper to its caller.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageHelper(context, updatePageUseCase));
  }
}
