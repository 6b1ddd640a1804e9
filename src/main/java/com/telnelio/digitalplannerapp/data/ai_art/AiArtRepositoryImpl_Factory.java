/*
 * Builds AiArtRepositoryImpl objects for Dagger injection from three providers stored when the
 * factory is made. create wraps the providers in a factory. get pulls one value from each provider
 * and passes them to newInstance, which calls the repository constructor directly, so code that
 * already holds the three dependencies can skip the providers.
 */
package com.telnelio.digitalplannerapp.data.ai_art;

import com.telnelio.digitalplannerapp.data.storage.AiArtManager;
import com.telnelio.digitalplannerapp.network.services.AiArtService;
import com.telnelio.digitalplannerapp.network.services.RemoveBgService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiArtRepositoryImpl_Factory implements Factory<AiArtRepositoryImpl> {
  private final Provider<AiArtManager> aiArtManagerProvider;

  private final Provider<AiArtService> aiArtServiceProvider;

  private final Provider<RemoveBgService> removeBgServiceProvider;

  public AiArtRepositoryImpl_Factory(Provider<AiArtManager> aiArtManagerProvider,
      Provider<AiArtService> aiArtServiceProvider,
      Provider<RemoveBgService> removeBgServiceProvider) {
    this.aiArtManagerProvider = aiArtManagerProvider;
    this.aiArtServiceProvider = aiArtServiceProvider;
    this.removeBgServiceProvider = removeBgServiceProvider;
  }

  @Override
  public AiArtRepositoryImpl get() {
    // Each call builds a new repository. Java evaluates the arguments left to right, so the
    // providers are asked in order: AiArtManager, AiArtService, then RemoveBgService.
    return newInstance(aiArtManagerProvider.get(), aiArtServiceProvider.get(), removeBgServiceProvider.get());
  }

  public static AiArtRepositoryImpl_Factory create(Provider<AiArtManager> aiArtManagerProvider,
      Provider<AiArtService> aiArtServiceProvider,
      Provider<RemoveBgService> removeBgServiceProvider) {
    return new AiArtRepositoryImpl_Factory(aiArtManagerProvider, aiArtServiceProvider, removeBgServiceProvider);
  }

  /**
   * The argument order matches the AiArtRepositoryImpl constructor.
   */
  public static AiArtRepositoryImpl newInstance(AiArtManager aiArtManager,
      AiArtService aiArtService, RemoveBgService removeBgService) {
    return new AiArtRepositoryImpl(aiArtManager, aiArtService, removeBgService);
  }
}
