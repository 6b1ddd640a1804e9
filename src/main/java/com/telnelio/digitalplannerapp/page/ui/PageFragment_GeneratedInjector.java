/*
 * Declares the hook through which a PageFragment receives its injected dependencies.
 */
package com.telnelio.digitalplannerapp.page.ui;

public interface PageFragment_GeneratedInjector {
    void injectPageFragment(PageFragment pageFragment);
}
