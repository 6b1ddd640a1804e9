/*
 * Gives typed access to the brush size and opacity panel. inflate expands
 * R.layout.fragment_draw_size_selection and passes the root to bind. bind resolves seven children
 * under a ConstraintLayout root: two SeekBars, two TextViews, two ImageViews and a Guideline. The
 * lookups run in a fixed order, and the first null result ends bind with a NullPointerException
 * that names the id. A returned binding has every field non-null.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class FragmentDrawSizeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brushSizeImageView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView opacityImageView;

  /**
   * Only the view is held here. Its range and progress come from the layout and from the code that
   * reads it, not from this class.
   */
  @NonNull
  public final SeekBar opacitySeekBar;

  @NonNull
  public final TextView opacityTextView;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final TextView sizeTextView;

  private FragmentDrawSizeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brushSizeImageView, @NonNull Guideline guideline,
      @NonNull ImageView opacityImageView, @NonNull SeekBar opacitySeekBar,
      @NonNull TextView opacityTextView, @NonNull SeekBar sizeSeekBar,
      @NonNull TextView sizeTextView) {
    this.rootView = rootView;
    this.brushSizeImageView = brushSizeImageView;
    this.guideline = guideline;
    this.opacityImageView = opacityImageView;
    this.opacitySeekBar = opacitySeekBar;
    this.opacityTextView = opacityTextView;
    this.sizeSeekBar = sizeSeekBar;
    this.sizeTextView = sizeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawSizeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout attributes on the XML root then have
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawSizeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_draw_size_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawSizeSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so on a break id names the first missing view.
    // Example: if opacity_seek_bar is absent, three views have been found, id equals
    // R.id.opacity_seek_bar, and the exception names that resource.
    missingId: {
      id = R.id.brush_size_image_view;
      ImageView brushSizeImageView = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeImageView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.opacity_image_view;
      ImageView opacityImageView = ViewBindings.findChildViewById(rootView, id);
      if (opacityImageView == null) {
        break missingId;
      }

      id = R.id.opacity_seek_bar;
      SeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (opacitySeekBar == null) {
        break missingId;
      }

      id = R.id.opacity_text_view;
      TextView opacityTextView = ViewBindings.findChildViewById(rootView, id);
      if (opacityTextView == null) {
        break missingId;
      }

      id = R.id.size_seek_bar;
      SeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.size_text_view;
      TextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDrawSizeSelectionBinding((ConstraintLayout) rootView, brushSizeImageView,
          guideline, opacityImageView, opacitySeekBar, opacityTextView, sizeSeekBar, sizeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
