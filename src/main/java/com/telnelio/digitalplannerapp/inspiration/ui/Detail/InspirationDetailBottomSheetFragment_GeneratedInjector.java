/*
 * Declares the method a Hilt component implements to inject dependencies into an
 * InspirationDetailBottomSheetFragment.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.Detail;

public interface InspirationDetailBottomSheetFragment_GeneratedInjector {
  void injectInspirationDetailBottomSheetFragment(
      InspirationDetailBottomSheetFragment inspirationDetailBottomSheetFragment);
}
