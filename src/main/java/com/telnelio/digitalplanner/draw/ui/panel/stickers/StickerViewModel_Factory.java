/*
 * Produces StickerViewModel instances, which take no dependencies, so get() and newInstance() both
 * just call the no-argument constructor. create() returns one shared, stateless factory from a
 * lazily loaded holder class.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers;

import dagger.internal.Factory;

public final class StickerViewModel_Factory implements Factory<StickerViewModel> {
  @Override
  public StickerViewModel get() {
    return newInstance();
  }

  public static StickerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StickerViewModel newInstance() {
    return new StickerViewModel();
  }

  private static final class InstanceHolder {
    private static final StickerViewModel_Factory INSTANCE = new StickerViewModel_Factory();
  }
}
