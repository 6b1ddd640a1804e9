/*
 * Gives typed access to the empty-page chooser layout. inflate expands
 * R.layout.fragment_empty_page_choose, and bind resolves its two children, an ImageButton and a
 * RecyclerView, under a LinearLayout root. If either child is absent, bind throws a
 * NullPointerException that names the missing id instead of returning a binding.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class FragmentEmptyPageChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeChoosePageButton;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView gridEmptyPagesRecyclerView;

  private FragmentEmptyPageChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeChoosePageButton,
      @NonNull RecyclerView gridEmptyPagesRecyclerView) {
    this.rootView = rootView;
    this.closeChoosePageButton = closeChoosePageButton;
    this.gridEmptyPagesRecyclerView = gridEmptyPagesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyPageChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyPageChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent can still supply layout parameters. The
    // view is added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_empty_page_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyPageChooseBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // If the button is missing, the grid is never looked up, and the error names
    // close_choose_page_button.
    missingId: {
      id = R.id.close_choose_page_button;
      ImageButton closeChoosePageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeChoosePageButton == null) {
        break missingId;
      }

      id = R.id.grid_empty_pages_recycler_view;
      RecyclerView gridEmptyPagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridEmptyPagesRecyclerView == null) {
        break missingId;
      }

      return new FragmentEmptyPageChooseBinding((LinearLayout) rootView, closeChoosePageButton,
          gridEmptyPagesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
