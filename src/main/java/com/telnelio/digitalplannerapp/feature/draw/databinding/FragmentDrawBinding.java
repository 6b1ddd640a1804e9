/*
 * Gives typed access to the drawing screen's layout. inflate expands R.layout.fragment_draw and
 * passes the root to bind. bind resolves nine children (five ImageButtons, the PhotoEditorView, a
 * ComposeView, a FragmentContainerView and an inner ConstraintLayout) and stores them in final
 * fields next to the ConstraintLayout root. The lookups run in a fixed order and stop at the first
 * absent view, throwing a NullPointerException that names its id. A caller therefore gets either a
 * binding with every field set or no binding at all.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

import ja.burhanrashid52.photoeditor.view.PhotoEditorView;

/**
 * The constructor is private, so instances come only from inflate or bind. getRoot returns the
 * ConstraintLayout that the host shows.
 */
public final class FragmentDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backDrawImageButton;

  @NonNull
  public final ImageButton drawMoreButton;

  @NonNull
  public final ImageButton drawPremiumImageButton;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ImageButton redoImageButton;

  /**
   * This ComposeView hosts Compose content inside the view-based layout. It is found by the id
   * removeBgCV, written as it stands in the layout.
   */
  @NonNull
  public final ComposeView removeBgCV;

  @NonNull
  public final FragmentContainerView stateBottomFragmentContainer;

  @NonNull
  public final ConstraintLayout toolbarDrawLinearLayout;

  @NonNull
  public final ImageButton undoImageButton;

  private FragmentDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backDrawImageButton, @NonNull ImageButton drawMoreButton,
      @NonNull ImageButton drawPremiumImageButton, @NonNull PhotoEditorView photoEditorView,
      @NonNull ImageButton redoImageButton, @NonNull ComposeView removeBgCV,
      @NonNull FragmentContainerView stateBottomFragmentContainer,
      @NonNull ConstraintLayout toolbarDrawLinearLayout, @NonNull ImageButton undoImageButton) {
    this.rootView = rootView;
    this.backDrawImageButton = backDrawImageButton;
    this.drawMoreButton = drawMoreButton;
    this.drawPremiumImageButton = drawPremiumImageButton;
    this.photoEditorView = photoEditorView;
    this.redoImageButton = redoImageButton;
    this.removeBgCV = removeBgCV;
    this.stateBottomFragmentContainer = stateBottomFragmentContainer;
    this.toolbarDrawLinearLayout = toolbarDrawLinearLayout;
    this.undoImageButton = undoImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Layout attributes on the XML root then have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent can still supply layout parameters, and
    // adds the view only when attachToParent asks for it. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each step records its id in id and then breaks out of this block if the view is null. The
    // code after the block runs only on failure and reports the first missing view. Example: if
    // photo_editor_view is absent, the three buttons before it are found, id holds
    // R.id.photo_editor_view, and the exception message ends with that resource name.
    missingId: {
      id = R.id.back_draw_image_button;
      ImageButton backDrawImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backDrawImageButton == null) {
        break missingId;
      }

      id = R.id.draw_more_button;
      ImageButton drawMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (drawMoreButton == null) {
        break missingId;
      }

      id = R.id.draw_premium_image_button;
      ImageButton drawPremiumImageButton = ViewBindings.findChildViewById(rootView, id);
      if (drawPremiumImageButton == null) {
        break missingId;
      }

      id = R.id.photo_editor_view;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.redo_image_button;
      ImageButton redoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (redoImageButton == null) {
        break missingId;
      }

      id = R.id.removeBgCV;
      ComposeView removeBgCV = ViewBindings.findChildViewById(rootView, id);
      if (removeBgCV == null) {
        break missingId;
      }

      id = R.id.state_bottom_fragment_container;
      FragmentContainerView stateBottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateBottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_draw_linear_layout;
      ConstraintLayout toolbarDrawLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDrawLinearLayout == null) {
        break missingId;
      }

      id = R.id.undo_image_button;
      ImageButton undoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (undoImageButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The arguments
      // must follow the constructor's parameter order.
      return new FragmentDrawBinding((ConstraintLayout) rootView, backDrawImageButton,
          drawMoreButton, drawPremiumImageButton, photoEditorView, redoImageButton, removeBgCV,
          stateBottomFragmentContainer, toolbarDrawLinearLayout, undoImageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
