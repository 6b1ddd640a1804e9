/*
 * Declares the method that gives an InspirationFragment its injected members.
 */
package com.telnelio.digitalplannerapp.inspiration.ui;

public interface InspirationFragment_GeneratedInjector {
  void injectInspirationFragment(InspirationFragment inspirationFragment);
}
