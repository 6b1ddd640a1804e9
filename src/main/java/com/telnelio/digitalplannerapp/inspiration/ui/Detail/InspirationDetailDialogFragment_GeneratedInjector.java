/*
 * Declares the method a Hilt component implements to inject dependencies into an
 * InspirationDetailDialogFragment.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.Detail;

public interface InspirationDetailDialogFragment_GeneratedInjector {
  void injectInspirationDetailDialogFragment(
      InspirationDetailDialogFragment inspirationDetailDialogFragment);
}
