/*
 * Declares the hook through which an AiArtBottomSheetFragment receives its injected fields.
 */
package com.telnelio.digitalplanner.draw.ui.panel.ai_art;

public interface AiArtBottomSheetFragment_GeneratedInjector {
  void injectAiArtBottomSheetFragment(AiArtBottomSheetFragment aiArtBottomSheetFragment);
}
