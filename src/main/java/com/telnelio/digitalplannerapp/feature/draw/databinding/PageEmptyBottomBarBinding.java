/*
 * Binds the three buttons of the empty-page bottom bar layout and its ConstraintLayout root.
 * inflate loads the layout and passes its root to bind. bind looks up set_draw_button,
 * set_page_button and set_text_button in that order, then returns a holder with them as public
 * final fields or throws on the first one missing.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class PageEmptyBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the set_draw_button id name with the other bottom bar binding. Each lookup only
   * searches below its own rootView, so the two layouts do not clash.
   */
  @NonNull
  public final Button setDrawButton;

  @NonNull
  public final Button setPageButton;

  @NonNull
  public final Button setTextButton;

  /**
   * Private; only bind constructs instances, after confirming all three buttons exist.
   */
  private PageEmptyBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button setDrawButton, @NonNull Button setPageButton, @NonNull Button setTextButton) {
    this.rootView = rootView;
    this.setDrawButton = setDrawButton;
    this.setPageButton = setPageButton;
    this.setTextButton = setTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageEmptyBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageEmptyBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the layout root that bind casts. When attachToParent
    // is true, addView attaches it afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.page_empty_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageEmptyBottomBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // For example, with set_draw_button found and set_page_button missing, the lookup of
    // set_text_button is never tried, and the message names set_page_button.
    missingId: {
      id = R.id.set_draw_button;
      Button setDrawButton = ViewBindings.findChildViewById(rootView, id);
      if (setDrawButton == null) {
        break missingId;
      }

      id = R.id.set_page_button;
      Button setPageButton = ViewBindings.findChildViewById(rootView, id);
      if (setPageButton == null) {
        break missingId;
      }

      id = R.id.set_text_button;
      Button setTextButton = ViewBindings.findChildViewById(rootView, id);
      if (setTextButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PageEmptyBottomBarBinding((ConstraintLayout) rootView, setDrawButton, setPageButton,
          setTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
