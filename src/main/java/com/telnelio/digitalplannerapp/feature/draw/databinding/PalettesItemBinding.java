/*
 * Binds a palettes item layout whose root is a FrameLayout containing a color ImageView and a
 * nested FrameLayout. inflate loads the layout and calls bind, which looks up both child views by
 * id. bind then returns a holder exposing them, or throws naming the first one it could not find.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class PalettesItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView colorImageView;

  /**
   * A separate FrameLayout from rootView: bind finds it by id beneath the root, and stores the
   * root itself in rootView.
   */
  @NonNull
  public final FrameLayout palettesFrameLayout;

  private PalettesItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView colorImageView,
      @NonNull FrameLayout palettesFrameLayout) {
    this.rootView = rootView;
    this.colorImageView = colorImageView;
    this.palettesFrameLayout = palettesFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PalettesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PalettesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root because it is not told to attach. addView attaches
    // it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.palettes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PalettesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If color_image_view is missing, palettes_frame_layout is never looked up, and the message
    // names color_image_view.
    missingId: {
      id = R.id.color_image_view;
      ImageView colorImageView = ViewBindings.findChildViewById(rootView, id);
      if (colorImageView == null) {
        break missingId;
      }

      id = R.id.palettes_frame_layout;
      FrameLayout palettesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (palettesFrameLayout == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new PalettesItemBinding((FrameLayout) rootView, colorImageView, palettesFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
