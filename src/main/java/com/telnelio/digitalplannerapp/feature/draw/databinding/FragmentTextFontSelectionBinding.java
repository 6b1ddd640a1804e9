/*
 * Gives typed access to the text font and rotation panel. inflate expands
 * R.layout.fragment_text_font_selection and passes the root to bind. bind resolves five children
 * under a ConstraintLayout root: two TextViews, a RecyclerView, a Guideline and a SeekBar. The
 * lookups run in a fixed order, and the first null result ends bind with a NullPointerException
 * that names that id. A returned binding therefore has every field non-null.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class FragmentTextFontSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentRotationTextView;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView fontRecyclerView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SeekBar rotationSeekBar;

  @NonNull
  public final TextView rotationTextView;

  private FragmentTextFontSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentRotationTextView, @NonNull RecyclerView fontRecyclerView,
      @NonNull Guideline guideline, @NonNull SeekBar rotationSeekBar,
      @NonNull TextView rotationTextView) {
    this.rootView = rootView;
    this.currentRotationTextView = currentRotationTextView;
    this.fontRecyclerView = fontRecyclerView;
    this.guideline = guideline;
    this.rotationSeekBar = rotationSeekBar;
    this.rotationTextView = rotationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextFontSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextFontSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent can still supply layout parameters. The
    // view is added only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_text_font_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextFontSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress, so on a break it names the first missing
    // view. Example: if rotation_seek_bar is absent, three views have been found, id equals
    // R.id.rotation_seek_bar, and the message ends with that name.
    missingId: {
      id = R.id.current_rotation_text_view;
      TextView currentRotationTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentRotationTextView == null) {
        break missingId;
      }

      id = R.id.font_recycler_view;
      RecyclerView fontRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rotation_seek_bar;
      SeekBar rotationSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rotationSeekBar == null) {
        break missingId;
      }

      id = R.id.rotation_text_view;
      TextView rotationTextView = ViewBindings.findChildViewById(rootView, id);
      if (rotationTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The arguments
      // must follow the constructor's parameter order.
      return new FragmentTextFontSelectionBinding((ConstraintLayout) rootView,
          currentRotationTextView, fontRecyclerView, guideline, rotationSeekBar, rotationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
