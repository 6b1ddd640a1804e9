/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * SendWorkDialogFragment.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork;

public interface SendWorkDialogFragment_GeneratedInjector {
  void injectSendWorkDialogFragment(SendWorkDialogFragment sendWorkDialogFragment);
}
