/*
 * Declares the one method through which the component injects a ChoosePageTemplateDialogVBFragment
 * instance.
 */
package com.telnelio.digitalplannerapp.page.ui.template;

public interface ChoosePageTemplateDialogVBFragment_GeneratedInjector {
  void injectChoosePageTemplateDialogVBFragment(
      ChoosePageTemplateDialogVBFragment choosePageTemplateDialogVBFragment);
}
