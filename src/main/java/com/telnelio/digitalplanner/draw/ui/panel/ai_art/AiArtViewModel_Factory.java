/*
 * Builds AiArtViewModel instances, each from an AiArtInteractor taken from the held Provider when
 * get() is called. The static create wraps a provider, and newInstance builds directly from an
 * interactor the caller already has.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art;

import com.telnelio.digitalplannerapp.domain.usecase.AiArtInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiArtViewModel_Factory implements Factory<AiArtViewModel> {
  private final Provider<AiArtInteractor> interactorProvider;

  public AiArtViewModel_Factory(Provider<AiArtInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AiArtViewModel get() {
    // Each call yields a new view model, and the interactor is fetched here rather than when the
    // factory is built.
    return newInstance(interactorProvider.get());
  }

  public static AiArtViewModel_Factory create(Provider<AiArtInteractor> interactorProvider) {
    return new AiArtViewModel_Factory(interactorProvider);
  }

  public static AiArtViewModel newInstance(AiArtInteractor interactor) {
    return new AiArtViewModel(interactor);
  }
}
