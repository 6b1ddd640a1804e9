/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * JournalPagesDialogFragment.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages;

public interface JournalPagesDialogFragment_GeneratedInjector {
  void injectJournalPagesDialogFragment(JournalPagesDialogFragment journalPagesDialogFragment);
}
