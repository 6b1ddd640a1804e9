/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * JournalTemplatesDialogFragment.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates;

public interface JournalTemplatesDialogFragment_GeneratedInjector {
  void injectJournalTemplatesDialogFragment(
      JournalTemplatesDialogFragment journalTemplatesDialogFragment);
}
