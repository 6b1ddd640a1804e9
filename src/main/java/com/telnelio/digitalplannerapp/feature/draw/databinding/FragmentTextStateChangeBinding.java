/*
 * Binds the views of the text state change layout. The layout is a LinearLayout holding a
 * FragmentContainerView, three font size TextViews, four ImageButtons, a numberView LinearLayout,
 * and an EditText with its container LinearLayout. inflate loads the layout and passes its root to
 * bind, which looks up all eleven child views by id in a fixed order. bind then either returns a
 * holder exposing them as public final fields or throws on the first one missing. getRoot gives
 * back the LinearLayout root.
 */
package com.telnelio.digitalplannerapp.feature.draw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.draw.R;

public final class FragmentTextStateChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView drawStateFragmentContainer;

  @NonNull
  public final TextView fontSizeMinusTextView;

  @NonNull
  public final TextView fontSizePlusTextView;

  @NonNull
  public final TextView fontSizeTextView;

  @NonNull
  public final ImageButton fontTextStateButton;

  @NonNull
  public final ImageButton keyboardTextStateButton;

  @NonNull
  public final LinearLayout numberView;

  @NonNull
  public final ImageButton palettesTextStateButton;

  @NonNull
  public final ImageButton styleTextStateButton;

  /**
   * Non-null like every other field here, because bind throws before construction if
   * temp_edit_text is absent.
   */
  @NonNull
  public final EditText tempEditText;

  @NonNull
  public final LinearLayout tempEditTextContainer;

  /**
   * Private, so instances come only from bind or inflate, which pass a non-null view for every
   * parameter.
   */
  private FragmentTextStateChangeBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView drawStateFragmentContainer,
      @NonNull TextView fontSizeMinusTextView, @NonNull TextView fontSizePlusTextView,
      @NonNull TextView fontSizeTextView, @NonNull ImageButton fontTextStateButton,
      @NonNull ImageButton keyboardTextStateButton, @NonNull LinearLayout numberView,
      @NonNull ImageButton palettesTextStateButton, @NonNull ImageButton styleTextStateButton,
      @NonNull EditText tempEditText, @NonNull LinearLayout tempEditTextContainer) {
    this.rootView = rootView;
    this.drawStateFragmentContainer = drawStateFragmentContainer;
    this.fontSizeMinusTextView = fontSizeMinusTextView;
    this.fontSizePlusTextView = fontSizePlusTextView;
    this.fontSizeTextView = fontSizeTextView;
    this.fontTextStateButton = fontTextStateButton;
    this.keyboardTextStateButton = keyboardTextStateButton;
    this.numberView = numberView;
    this.palettesTextStateButton = palettesTextStateButton;
    this.styleTextStateButton = styleTextStateButton;
    this.tempEditText = tempEditText;
    this.tempEditTextContainer = tempEditTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextStateChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextStateChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root, which bind casts
    // to LinearLayout. Attaching to parent at this point would return parent instead. When
    // attachToParent is true, addView attaches afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text_state_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextStateChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each miss jumps past the return to the throw below. For example, if the first six lookups
    // succeed but number_view is missing, id still holds R.id.number_view, and the message ends
    // with that resource's package:id/number_view name.
    missingId: {
      id = R.id.draw_state_fragment_container;
      FragmentContainerView drawStateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawStateFragmentContainer == null) {
        break missingId;
      }

      id = R.id.font_size_minus_text_view;
      TextView fontSizeMinusTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeMinusTextView == null) {
        break missingId;
      }

      id = R.id.font_size_plus_text_view;
      TextView fontSizePlusTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizePlusTextView == null) {
        break missingId;
      }

      id = R.id.font_size_text_view;
      TextView fontSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeTextView == null) {
        break missingId;
      }

      id = R.id.font_text_state_button;
      ImageButton fontTextStateButton = ViewBindings.findChildViewById(rootView, id);
      if (fontTextStateButton == null) {
        break missingId;
      }

      id = R.id.keyboard_text_state_button;
      ImageButton keyboardTextStateButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTextStateButton == null) {
        break missingId;
      }

      id = R.id.number_view;
      LinearLayout numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.palettes_text_state_button;
      ImageButton palettesTextStateButton = ViewBindings.findChildViewById(rootView, id);
      if (palettesTextStateButton == null) {
        break missingId;
      }

      id = R.id.style_text_state_button;
      ImageButton styleTextStateButton = ViewBindings.findChildViewById(rootView, id);
      if (styleTextStateButton == null) {
        break missingId;
      }

      id = R.id.temp_edit_text;
      EditText tempEditText = ViewBindings.findChildViewById(rootView, id);
      if (tempEditText == null) {
        break missingId;
      }

      id = R.id.temp_edit_text_container;
      LinearLayout tempEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (tempEditTextContainer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new FragmentTextStateChangeBinding((LinearLayout) rootView,
          drawStateFragmentContainer, fontSizeMinusTextView, fontSizePlusTextView, fontSizeTextView,
          fontTextStateButton, keyboardTextStateButton, numberView, palettesTextStateButton,
          styleTextStateButton, tempEditText, tempEditTextContainer);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // reads as a resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
