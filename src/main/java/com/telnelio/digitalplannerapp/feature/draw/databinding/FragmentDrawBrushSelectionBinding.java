/*
 * Gives typed access to the brush picker layout. inflate expands
 * R.layout.fragment_draw_brush_selection and passes the root to bind. bind resolves seven children
 * under a ConstraintLayout root: four ImageButtons, two ImageViews and a Guideline. The lookups
 * run in a fixed order, and the first one that returns null ends bind with a NullPointerException
 * that names that id. A returned binding therefore has every field set.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class FragmentDrawBrushSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton eraserSelectionButton;

  @NonNull
  public final ImageView featherPremuimImageView;

  @NonNull
  public final ImageButton featherSelectionButton;

  /**
   * Looked up by R.id.guideline, the same id that the size and text-font selection bindings use.
   * Each search stays inside its own rootView, so the shared id resolves to this layout's
   * Guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView penPremuimImageView;

  @NonNull
  public final ImageButton penSelectionButton;

  @NonNull
  public final ImageButton pencilSelectionButton;

  private FragmentDrawBrushSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton eraserSelectionButton, @NonNull ImageView featherPremuimImageView,
      @NonNull ImageButton featherSelectionButton, @NonNull Guideline guideline,
      @NonNull ImageView penPremuimImageView, @NonNull ImageButton penSelectionButton,
      @NonNull ImageButton pencilSelectionButton) {
    this.rootView = rootView;
    this.eraserSelectionButton = eraserSelectionButton;
    this.featherPremuimImageView = featherPremuimImageView;
    this.featherSelectionButton = featherSelectionButton;
    this.guideline = guideline;
    this.penPremuimImageView = penPremuimImageView;
    this.penSelectionButton = penSelectionButton;
    this.pencilSelectionButton = pencilSelectionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawBrushSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawBrushSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent can still supply layout parameters. The
    // view is added only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_draw_brush_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawBrushSelectionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress, so the code after this block reports the
    // first view that was not found. Example: if pen_selection_button is absent, five views have
    // already been found, id equals R.id.pen_selection_button, and the message ends with that
    // name.
    missingId: {
      id = R.id.eraser_selection_button;
      ImageButton eraserSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (eraserSelectionButton == null) {
        break missingId;
      }

      id = R.id.feather_premuim_image_view;
      ImageView featherPremuimImageView = ViewBindings.findChildViewById(rootView, id);
      if (featherPremuimImageView == null) {
        break missingId;
      }

      id = R.id.feather_selection_button;
      ImageButton featherSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (featherSelectionButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pen_premuim_image_view;
      ImageView penPremuimImageView = ViewBindings.findChildViewById(rootView, id);
      if (penPremuimImageView == null) {
        break missingId;
      }

      id = R.id.pen_selection_button;
      ImageButton penSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (penSelectionButton == null) {
        break missingId;
      }

      id = R.id.pencil_selection_button;
      ImageButton pencilSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (pencilSelectionButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The argument order must match the constructor's
      // parameter list.
      return new FragmentDrawBrushSelectionBinding((ConstraintLayout) rootView,
          eraserSelectionButton, featherPremuimImageView, featherSelectionButton, guideline,
          penPremuimImageView, penSelectionButton, pencilSelectionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
