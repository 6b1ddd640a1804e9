/*
 * Registers JournalTemplatesViewModel through two Dagger modules. BindsModule binds the view model
 * into a ViewModel map under its full class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.telnelio.digitalplannerapp.journal.ui.journal_templates;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JournalTemplatesViewModel_HiltModules {
  private JournalTemplatesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telnelio.digitalplannerapp.journal.ui.journal_templates.JournalTemplatesViewModel")
    public abstract ViewModel binds(JournalTemplatesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telnelio.digitalplannerapp.journal.ui.journal_templates.JournalTemplatesViewModel";
    }
  }
}
