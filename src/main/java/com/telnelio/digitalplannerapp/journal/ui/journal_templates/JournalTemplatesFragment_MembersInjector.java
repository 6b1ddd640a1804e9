/*
 * Fills the storeInteractor field of a JournalTemplatesFragment from a StoreInteractor provider.
 * injectMembers resolves the provider on each call and delegates to the static
 * injectStoreInteractor, which assigns the field directly. Because that assignment comes from
 * another class in the same package, the field must not be private.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates;

import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalTemplatesFragment_MembersInjector implements MembersInjector<JournalTemplatesFragment> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public JournalTemplatesFragment_MembersInjector(
      Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  public static MembersInjector<JournalTemplatesFragment> create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new JournalTemplatesFragment_MembersInjector(storeInteractorProvider);
  }

  @Override
  public void injectMembers(JournalTemplatesFragment instance) {
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  /**
   * Writes the argument straight into the field without checking it, overwriting any earlier
   * value.
   */
  public static void injectStoreInteractor(JournalTemplatesFragment instance,
      StoreInteractor storeInteractor) {
    instance.storeInteractor = storeInteractor;
  }
}
