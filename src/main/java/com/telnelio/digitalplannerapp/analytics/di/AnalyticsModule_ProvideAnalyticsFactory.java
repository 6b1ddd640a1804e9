/*
 * Hands out an AnalyticsHelper by asking the stored AnalyticsModule for one on each get call; get
 * and the static helper follow the same path.
 */
package com.telnelio.digitalplannerapp.analytics.di;

import com.telnelio.digitalplannerapp.analytics.AnalyticsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<AnalyticsHelper> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsHelper get() {
    return provideAnalytics(module);
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module);
  }

  public static AnalyticsHelper provideAnalytics(AnalyticsModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a caller gets either a helper
    // or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics());
  }
}
