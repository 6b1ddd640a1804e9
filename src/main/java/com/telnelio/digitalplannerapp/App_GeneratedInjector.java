/*
 * Declares the hook through which the App instance receives its injected fields.
 */
package com.telnelio.digitalplannerapp;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
