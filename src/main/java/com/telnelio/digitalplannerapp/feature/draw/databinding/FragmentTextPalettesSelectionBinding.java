/*
 * Binds the views of the text palettes selection layout so callers can use them without repeated
 * id lookups. inflate loads the layout and hands its root to bind, which looks up two
 * RecyclerViews and two TextViews by id. bind either builds a holder that exposes them as public
 * final fields or throws on the first view it cannot find. getRoot returns the top-level
 * ConstraintLayout.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class FragmentTextPalettesSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, only after bind has found that
   * view, so it is never null on a built instance.
   */
  @NonNull
  public final RecyclerView bacgroundPalettesRecyclerView;

  @NonNull
  public final TextView backgroundColorTextView;

  @NonNull
  public final TextView fontColorTextView;

  @NonNull
  public final RecyclerView fontPalettesRecyclerView;

  private FragmentTextPalettesSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bacgroundPalettesRecyclerView,
      @NonNull TextView backgroundColorTextView, @NonNull TextView fontColorTextView,
      @NonNull RecyclerView fontPalettesRecyclerView) {
    this.rootView = rootView;
    this.bacgroundPalettesRecyclerView = bacgroundPalettesRecyclerView;
    this.backgroundColorTextView = backgroundColorTextView;
    this.fontColorTextView = fontColorTextView;
    this.fontPalettesRecyclerView = fontPalettesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextPalettesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater does not apply the root's XML layout parameters against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextPalettesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root rather than
    // parent, which bind needs. parent still supplies layout parameters. When attachToParent is
    // true, addView does the attaching afterwards, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text_palettes_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextPalettesSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in field order. For example, if the first two views are found but
    // font_color_text_view is not, the break leaves id at R.id.font_color_text_view, and the
    // exception names that entry.
    missingId: {
      id = R.id.bacground_palettes_recycler_view;
      RecyclerView bacgroundPalettesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bacgroundPalettesRecyclerView == null) {
        break missingId;
      }

      id = R.id.background_color_text_view;
      TextView backgroundColorTextView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorTextView == null) {
        break missingId;
      }

      id = R.id.font_color_text_view;
      TextView fontColorTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontColorTextView == null) {
        break missingId;
      }

      id = R.id.font_palettes_recycler_view;
      RecyclerView fontPalettesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontPalettesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentTextPalettesSelectionBinding((ConstraintLayout) rootView,
          bacgroundPalettesRecyclerView, backgroundColorTextView, fontColorTextView,
          fontPalettesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
