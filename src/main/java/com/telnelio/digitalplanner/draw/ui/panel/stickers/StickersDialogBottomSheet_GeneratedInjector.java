/*
 * Declares the hook through which a StickersDialogBottomSheet receives its injected fields.
 */
package com.telnelio.digitalplanner.draw.ui.panel.stickers;

public interface StickersDialogBottomSheet_GeneratedInjector {
  void injectStickersDialogBottomSheet(StickersDialogBottomSheet stickersDialogBottomSheet);
}
