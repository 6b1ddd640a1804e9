/*
 * Binds the two buttons of the page bottom bar layout and its ConstraintLayout root. inflate loads
 * the layout and calls bind, which looks up set_draw_button and then set_text_button. bind returns
 * a holder with both as public final fields, or throws naming the first missing one.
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

public final class PageBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button setDrawButton;

  @NonNull
  public final Button setTextButton;

  private PageBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button setDrawButton,
      @NonNull Button setTextButton) {
    // Stored after bind has cast it, so getRoot always returns a ConstraintLayout.
    this.rootView = rootView;
    this.setDrawButton = setDrawButton;
    this.setTextButton = setTextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's root rather than parent. addView
    // attaches it afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.page_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBottomBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If set_draw_button is found but set_text_button is not, id is R.id.set_text_button when the
    // break reaches the throw.
    missingId: {
      id = R.id.set_draw_button;
      Button setDrawButton = ViewBindings.findChildViewById(rootView, id);
      if (setDrawButton == null) {
        break missingId;
      }

      id = R.id.set_text_button;
      Button setTextButton = ViewBindings.findChildViewById(rootView, id);
      if (setTextButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new PageBottomBarBinding((ConstraintLayout) rootView, setDrawButton, setTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
