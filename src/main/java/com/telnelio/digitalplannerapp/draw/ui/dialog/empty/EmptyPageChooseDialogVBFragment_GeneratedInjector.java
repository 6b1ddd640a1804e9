/*
 * Declares the single hook through which a component injects EmptyPageChooseDialogVBFragment
 * instances.
 */
package com.telnelio.digitalplannerapp.draw.ui.dialog.empty;

public interface EmptyPageChooseDialogVBFragment_GeneratedInjector {
  void injectEmptyPageChooseDialogVBFragment(EmptyPageChooseDialogVBFragment emptyPageChooseDialogVBFragment);
}
