/*
 * Binds the template item layout, whose root is a FrameLayout holding one required ImageView, to
 * typed fields. inflate builds the layout and delegates to bind. bind looks up the image by id and
 * either builds the binding or throws with the resource name of the missing view.
 */
package com.telnelio.digitalplannerapp.feature.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.offer.R;

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageTemplate;

  private ItemTemplateBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageTemplate) {
    this.rootView = rootView;
    this.imageTemplate = imageTemplate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent but returns the item
    // root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A missing image breaks out of this block, skipping the return, so control falls through to
    // the throw with id still set.
    missingId: {
      id = R.id.imageTemplate;
      ImageView imageTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imageTemplate == null) {
        break missingId;
      }

      return new ItemTemplateBinding((FrameLayout) rootView, imageTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
