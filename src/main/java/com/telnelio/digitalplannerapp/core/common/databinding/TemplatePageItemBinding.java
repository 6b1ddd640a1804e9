/*
 * Binds the template_page_item layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up three required child views by ID and
 * wraps them, together with the root, in one object whose fields are all final. Callers either
 * inflate a fresh tree or call bind on a root they already have, then read the public fields.
 * getRoot returns the ConstraintLayout that holds the other views.
 */
package com.telnelio.digitalplannerapp.core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.core.common.R;

public final class TemplatePageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyPagePremuimImageView;

  @NonNull
  public final ImageView pageTemplatePreviewImage;

  @NonNull
  public final FrameLayout templateFrameLayout;

  private TemplatePageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyPagePremuimImageView, @NonNull ImageView pageTemplatePreviewImage,
      @NonNull FrameLayout templateFrameLayout) {
    this.rootView = rootView;
    this.emptyPagePremuimImageView = emptyPagePremuimImageView;
    this.pageTemplatePreviewImage = pageTemplatePreviewImage;
    this.templateFrameLayout = templateFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params. Passing false
    // makes the call return the inflated root rather than parent, which is what bind needs, so
    // attaching is done by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.template_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Lookups run in field order, so if two views are absent the earlier one in this order
    // is the one reported.
    missingId: {
      id = R.id.empty_page_premuim_image_view;
      ImageView emptyPagePremuimImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPagePremuimImageView == null) {
        break missingId;
      }

      id = R.id.page_template_preview_image;
      ImageView pageTemplatePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (pageTemplatePreviewImage == null) {
        break missingId;
      }

      id = R.id.template_frame_layout;
      FrameLayout templateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateFrameLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root view is not a ConstraintLayout.
      return new TemplatePageItemBinding((ConstraintLayout) rootView, emptyPagePremuimImageView,
          pageTemplatePreviewImage, templateFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
