/*
 * Declares the single method through which the component injects a PageAddDialogVBFragment.
 */
package com.telnelio.digitalplannerapp.page.ui.pageadd;

public interface PageAddDialogVBFragment_GeneratedInjector {
  void injectPageAddDialogVBFragment(PageAddDialogVBFragment pageAddDialogVBFragment);
}
