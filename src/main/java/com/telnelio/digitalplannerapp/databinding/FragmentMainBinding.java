/*
 * Binds the fragment_main layout's root ConstraintLayout to its ComposeView popup, ViewPager2 and
 * TabLayout children. inflate builds the tree and hands it to bind, which requires every child.
 * bind checks them in the order ai_popup, pager, tabs and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.telnelio.digitalplannerapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telnelio.digitalplannerapp.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView aiPopup;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView aiPopup,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.aiPopup = aiPopup;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is inflated detached and added
   * to the parent only here.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the missing view's ID. For
    // example, if only tabs is absent, getResourceName(id) reports tabs.
    missingId: {
      id = R.id.ai_popup;
      ComposeView aiPopup = ViewBindings.findChildViewById(rootView, id);
      if (aiPopup == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Unlike the children, rootView is cast without a check, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentMainBinding((ConstraintLayout) rootView, aiPopup, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
