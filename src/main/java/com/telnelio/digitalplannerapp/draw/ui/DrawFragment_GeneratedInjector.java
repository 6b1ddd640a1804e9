/*
 * Declares the hook through which a component injects a DrawFragment's members.
 */
package com.telnelio.digitalplannerapp.draw.ui;

public interface DrawFragment_GeneratedInjector {
  void injectDrawFragment(DrawFragment drawFragment);
}
