/*
 * Declares the hook a Dagger component implements to fill MainActivity's fields.
 */
package com.telnelio.digitalplannerapp.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
