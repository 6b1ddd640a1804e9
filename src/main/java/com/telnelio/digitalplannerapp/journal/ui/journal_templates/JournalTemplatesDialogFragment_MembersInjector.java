/*
 * Fills the storeInteractor field of a JournalTemplatesDialogFragment from a StoreInteractor
 * provider. injectMembers reads the provider on every call and passes the value to the static
 * injectStoreInteractor, which writes the field directly. That direct write from another class in
 * the same package means the field cannot be private.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates;

import com.telnelio.monetization.StoreInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalTemplatesDialogFragment_MembersInjector implements MembersInjector<JournalTemplatesDialogFragment> {
  private final Provider<StoreInteractor> storeInteractorProvider;

  public JournalTemplatesDialogFragment_MembersInjector(
      Provider<StoreInteractor> storeInteractorProvider) {
    this.storeInteractorProvider = storeInteractorProvider;
  }

  public static MembersInjector<JournalTemplatesDialogFragment> create(
      Provider<StoreInteractor> storeInteractorProvider) {
    return new JournalTemplatesDialogFragment_MembersInjector(storeInteractorProvider);
  }

  @Override
  public void injectMembers(JournalTemplatesDialogFragment instance) {
    injectStoreInteractor(instance, storeInteractorProvider.get());
  }

  /**
   * Assigns the argument as given, with no null check, and replaces any value the field already
   * held.
   */
  public static void injectStoreInteractor(JournalTemplatesDialogFragment instance,
      StoreInteractor storeInteractor) {
    instance.storeInteractor = storeInteractor;
  }
}
