/*
 * Declares the method a Hilt component implements to inject dependencies into a JournalsFragment.
 */
package com.telnelio.digitalplannerapp.journal.ui;

public interface JournalsFragment_GeneratedInjector {
  void injectJournalsFragment(JournalsFragment journalsFragment);
}
