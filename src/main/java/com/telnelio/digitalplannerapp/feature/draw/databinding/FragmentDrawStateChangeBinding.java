/*
 * Gives typed access to the drawing-state toolbar. inflate expands
 * R.layout.fragment_draw_state_change and passes the root to bind. bind resolves four ImageButtons
 * and a FragmentContainerView and stores them with the LinearLayout root. The lookups run in a
 * fixed order, and the first one that returns null ends bind with a NullPointerException that
 * names that id. A returned binding therefore has every field set.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class FragmentDrawStateChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton brushDrawStateButton;

  @NonNull
  public final ImageButton brushSizeDrawStateButton;

  @NonNull
  public final ImageButton closeDrawStateButton;

  /**
   * This class never places a fragment in the container. It only hands the container out to the
   * caller.
   */
  @NonNull
  public final FragmentContainerView drawStateFragmentContainer;

  @NonNull
  public final ImageButton palletesDrawStateButton;

  private FragmentDrawStateChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton brushDrawStateButton, @NonNull ImageButton brushSizeDrawStateButton,
      @NonNull ImageButton closeDrawStateButton,
      @NonNull FragmentContainerView drawStateFragmentContainer,
      @NonNull ImageButton palletesDrawStateButton) {
    this.rootView = rootView;
    this.brushDrawStateButton = brushDrawStateButton;
    this.brushSizeDrawStateButton = brushSizeDrawStateButton;
    this.closeDrawStateButton = closeDrawStateButton;
    this.drawStateFragmentContainer = drawStateFragmentContainer;
    this.palletesDrawStateButton = palletesDrawStateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawStateChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawStateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent can still supply layout parameters. The
    // view is added only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_draw_state_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawStateChangeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress, so the code after this block reports the
    // first view that was not found. Example: if draw_state_fragment_container is absent, three
    // buttons have been found and the exception names that container's resource.
    missingId: {
      id = R.id.brush_draw_state_button;
      ImageButton brushDrawStateButton = ViewBindings.findChildViewById(rootView, id);
      if (brushDrawStateButton == null) {
        break missingId;
      }

      id = R.id.brush_size_draw_state_button;
      ImageButton brushSizeDrawStateButton = ViewBindings.findChildViewById(rootView, id);
      if (brushSizeDrawStateButton == null) {
        break missingId;
      }

      id = R.id.close_draw_state_button;
      ImageButton closeDrawStateButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDrawStateButton == null) {
        break missingId;
      }

      id = R.id.draw_state_fragment_container;
      FragmentContainerView drawStateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawStateFragmentContainer == null) {
        break missingId;
      }

      id = R.id.palletes_draw_state_button;
      ImageButton palletesDrawStateButton = ViewBindings.findChildViewById(rootView, id);
      if (palletesDrawStateButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The argument
      // order must match the constructor's parameters.
      return new FragmentDrawStateChangeBinding((LinearLayout) rootView, brushDrawStateButton,
          brushSizeDrawStateButton, closeDrawStateButton, drawStateFragmentContainer,
          palletesDrawStateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
