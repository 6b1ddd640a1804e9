/*
 * Declares the one method through which the component injects a
 * PageSelectedMenuBottomSheetFragment instance.
 */
package com.telnelio.digitalplannerapp.page.ui.pageselectedmenu;

public interface PageSelectedMenuBottomSheetFragment_GeneratedInjector {
  void injectPageSelectedMenuBottomSheetFragment(
      PageSelectedMenuBottomSheetFragment pageSelectedMenuBottomSheetFragment);
}
