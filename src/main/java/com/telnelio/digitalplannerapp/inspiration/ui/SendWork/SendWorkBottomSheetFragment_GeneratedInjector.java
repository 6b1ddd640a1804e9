/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * SendWorkBottomSheetFragment.
 */
package com.telnelio.digitalplannerapp.inspiration.ui.SendWork;

public interface SendWorkBottomSheetFragment_GeneratedInjector {
  void injectSendWorkBottomSheetFragment(SendWorkBottomSheetFragment sendWorkBottomSheetFragment);
}
