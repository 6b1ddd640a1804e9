/*
 * Declares the one method through which the fragment receives its injected dependencies.
 */
package com.telnelio.digitalplannerapp.choose_journal.ui;

public interface ChooseJournalFragment_GeneratedInjector {
  void injectChooseJournalFragment(ChooseJournalFragment chooseJournalFragment);
}
