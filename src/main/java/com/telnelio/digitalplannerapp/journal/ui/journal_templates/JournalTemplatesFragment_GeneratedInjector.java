/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * JournalTemplatesFragment.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates;

public interface JournalTemplatesFragment_GeneratedInjector {
  void injectJournalTemplatesFragment(JournalTemplatesFragment journalTemplatesFragment);
}
