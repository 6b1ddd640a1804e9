/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * JournalPagesFragment.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_pages;

public interface JournalPagesFragment_GeneratedInjector {
  void injectJournalPagesFragment(JournalPagesFragment journalPagesFragment);
}
