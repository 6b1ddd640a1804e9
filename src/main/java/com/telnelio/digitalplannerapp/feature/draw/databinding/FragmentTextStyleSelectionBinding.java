/*
 * Binds the views of the text style selection layout, a ConstraintLayout with four ImageButtons,
 * two SeekBars, two ImageViews, two TextViews and a Guideline. inflate loads the layout and calls
 * bind, which looks up all eleven views by id in the order the fields are declared. On success,
 * bind returns a holder whose public final fields point at those views. On the first absent view,
 * it throws with that view's resource name. getRoot returns the ConstraintLayout root.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class FragmentTextStyleSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton boldImageView;

  @NonNull
  public final ImageView characterImageView;

  /**
   * One of two SeekBars bound here; this class only finds it and sets no range, progress or
   * listener.
   */
  @NonNull
  public final SeekBar characterSeekBar;

  @NonNull
  public final TextView characterTextView;

  /**
   * A Guideline is still a view with an id, so bind requires it to be present just like the
   * visible controls.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView interligneImageView;

  @NonNull
  public final SeekBar interligneSeekBar;

  @NonNull
  public final TextView interligneTextView;

  @NonNull
  public final ImageButton italicImageView;

  @NonNull
  public final ImageButton strikethroughImageView;

  @NonNull
  public final ImageButton underlineImageView;

  /**
   * Private constructor; bind is the only caller and has already checked all eleven views for
   * null.
   */
  private FragmentTextStyleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton boldImageView, @NonNull ImageView characterImageView,
      @NonNull SeekBar characterSeekBar, @NonNull TextView characterTextView,
      @NonNull Guideline guideline, @NonNull ImageView interligneImageView,
      @NonNull SeekBar interligneSeekBar, @NonNull TextView interligneTextView,
      @NonNull ImageButton italicImageView, @NonNull ImageButton strikethroughImageView,
      @NonNull ImageButton underlineImageView) {
    this.rootView = rootView;
    this.boldImageView = boldImageView;
    this.characterImageView = characterImageView;
    this.characterSeekBar = characterSeekBar;
    this.characterTextView = characterTextView;
    this.guideline = guideline;
    this.interligneImageView = interligneImageView;
    this.interligneSeekBar = interligneSeekBar;
    this.interligneTextView = interligneTextView;
    this.italicImageView = italicImageView;
    this.strikethroughImageView = strikethroughImageView;
    this.underlineImageView = underlineImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStyleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment, so the root's XML layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStyleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not
    // parent. attachToParent instead triggers a separate addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_text_style_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStyleSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The eleven lookups form one chain. For example, with the first four views present and
    // guideline missing, id is left at R.id.guideline, and the exception message names that
    // resource.
    missingId: {
      id = R.id.bold_image_view;
      ImageButton boldImageView = ViewBindings.findChildViewById(rootView, id);
      if (boldImageView == null) {
        break missingId;
      }

      id = R.id.character_image_view;
      ImageView characterImageView = ViewBindings.findChildViewById(rootView, id);
      if (characterImageView == null) {
        break missingId;
      }

      id = R.id.character_seek_bar;
      SeekBar characterSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (characterSeekBar == null) {
        break missingId;
      }

      id = R.id.character_text_view;
      TextView characterTextView = ViewBindings.findChildViewById(rootView, id);
      if (characterTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // findChildViewById returns the view with the type of the assigned variable, so a view with
      // this id but a different class would fail at the assignment, not with the missing-view
      // message.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.interligne_image_view;
      ImageView interligneImageView = ViewBindings.findChildViewById(rootView, id);
      if (interligneImageView == null) {
        break missingId;
      }

      id = R.id.interligne_seek_bar;
      SeekBar interligneSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (interligneSeekBar == null) {
        break missingId;
      }

      id = R.id.interligne_text_view;
      TextView interligneTextView = ViewBindings.findChildViewById(rootView, id);
      if (interligneTextView == null) {
        break missingId;
      }

      id = R.id.italic_image_view;
      ImageButton italicImageView = ViewBindings.findChildViewById(rootView, id);
      if (italicImageView == null) {
        break missingId;
      }

      id = R.id.strikethrough_image_view;
      ImageButton strikethroughImageView = ViewBindings.findChildViewById(rootView, id);
      if (strikethroughImageView == null) {
        break missingId;
      }

      id = R.id.underline_image_view;
      ImageButton underlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (underlineImageView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTextStyleSelectionBinding((ConstraintLayout) rootView, boldImageView,
          characterImageView, characterSeekBar, characterTextView, guideline, interligneImageView,
          interligneSeekBar, interligneTextView, italicImageView, strikethroughImageView,
          underlineImageView);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
