/*
 * Holds typed references to the views of the offer screen layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through inflate, which then calls bind, or
 * passes an already inflated root straight to bind. bind looks up each child by resource id in a
 * fixed order and stops at the first required view that is absent, throwing an exception.
 * Otherwise it hands every reference to the private constructor. Seven fields are marked nullable
 * and stay null when the layout in use lacks them; the root and all other fields are set once and
 * never change.
 */
package com.telnelio.digitalplannerapp.feature.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.offer.R;

public final class FragmentOfferBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to ConstraintLayout, so a layout
   * whose top element is another type fails there with ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final ConstraintLayout cardContainer;

  @NonNull
  public final LinearLayout cardOneWeek;

  @NonNull
  public final LinearLayout cardThreeMonth;

  @NonNull
  public final TextView closeOfferTextView;

  @NonNull
  public final TableLayout descriptionOfferTabLayout;

  @NonNull
  public final ImageButton exitOfferImageButton;

  /**
   * Each of the four guideline lookups has no null check, so any one of them may be null
   * independently of the others.
   */
  @Nullable
  public final Guideline guidelineBottom;

  @Nullable
  public final Guideline guidelineEnd;

  @Nullable
  public final Guideline guidelineMid;

  @Nullable
  public final Guideline guidelineStart;

  @NonNull
  public final Button offerBuyButton;

  @NonNull
  public final ConstraintLayout oneMonthConstraintLayout;

  @NonNull
  public final ConstraintLayout oneWeekConstraintLayout;

  @NonNull
  public final FrameLayout oneWeekPlane;

  @NonNull
  public final TextView oneWeekTextPlane;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final ProgressBar progressOneMonth;

  @NonNull
  public final ProgressBar progressOneWeek;

  @NonNull
  public final ProgressBar progressThreeMonth;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout subTermsInfo;

  @NonNull
  public final TextView subscriptionDescriptionTermsTextView;

  @NonNull
  public final TextView subscriptionTermsTextView;

  /**
   * Null when the layout in use holds no view with this id; check before setting content on it.
   */
  @Nullable
  public final ComposeView templatesListCompose;

  @NonNull
  public final TextView termsOfUseTextView;

  @NonNull
  public final TextView textOneMonth;

  @NonNull
  public final TextView textOneMonthPrice;

  @NonNull
  public final TextView textOneWeek;

  @NonNull
  public final TextView textOneWeekPrice;

  @NonNull
  public final TextView textThreeMonth;

  @NonNull
  public final TextView textThreeMonthPrice;

  @NonNull
  public final FrameLayout threeMountPlane;

  @NonNull
  public final TextView threeMountTextPlane;

  @NonNull
  public final ConstraintLayout threeMountsConstraintLayout;

  /**
   * May be null even though titleOfferTextView, found by a separate lookup, is always non-null in
   * a successful binding.
   */
  @Nullable
  public final ConstraintLayout titleOffer;

  @NonNull
  public final TextView titleOfferTextView;

  private FragmentOfferBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout cardContainer, @NonNull LinearLayout cardOneWeek,
      @NonNull LinearLayout cardThreeMonth, @NonNull TextView closeOfferTextView,
      @NonNull TableLayout descriptionOfferTabLayout, @NonNull ImageButton exitOfferImageButton,
      @Nullable Guideline guidelineBottom, @Nullable Guideline guidelineEnd,
      @Nullable Guideline guidelineMid, @Nullable Guideline guidelineStart,
      @NonNull Button offerBuyButton, @NonNull ConstraintLayout oneMonthConstraintLayout,
      @NonNull ConstraintLayout oneWeekConstraintLayout, @NonNull FrameLayout oneWeekPlane,
      @NonNull TextView oneWeekTextPlane, @NonNull TextView policyTextView,
      @NonNull ProgressBar progressOneMonth, @NonNull ProgressBar progressOneWeek,
      @NonNull ProgressBar progressThreeMonth, @NonNull ScrollView scrollView,
      @NonNull LinearLayout subTermsInfo, @NonNull TextView subscriptionDescriptionTermsTextView,
      @NonNull TextView subscriptionTermsTextView, @Nullable ComposeView templatesListCompose,
      @NonNull TextView termsOfUseTextView, @NonNull TextView textOneMonth,
      @NonNull TextView textOneMonthPrice, @NonNull TextView textOneWeek,
      @NonNull TextView textOneWeekPrice, @NonNull TextView textThreeMonth,
      @NonNull TextView textThreeMonthPrice, @NonNull FrameLayout threeMountPlane,
      @NonNull TextView threeMountTextPlane, @NonNull ConstraintLayout threeMountsConstraintLayout,
      @Nullable ConstraintLayout titleOffer, @NonNull TextView titleOfferTextView) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardOneWeek = cardOneWeek;
    this.cardThreeMonth = cardThreeMonth;
    this.closeOfferTextView = closeOfferTextView;
    this.descriptionOfferTabLayout = descriptionOfferTabLayout;
    this.exitOfferImageButton = exitOfferImageButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMid = guidelineMid;
    this.guidelineStart = guidelineStart;
    this.offerBuyButton = offerBuyButton;
    this.oneMonthConstraintLayout = oneMonthConstraintLayout;
    this.oneWeekConstraintLayout = oneWeekConstraintLayout;
    this.oneWeekPlane = oneWeekPlane;
    this.oneWeekTextPlane = oneWeekTextPlane;
    this.policyTextView = policyTextView;
    this.progressOneMonth = progressOneMonth;
    this.progressOneWeek = progressOneWeek;
    this.progressThreeMonth = progressThreeMonth;
    this.scrollView = scrollView;
    this.subTermsInfo = subTermsInfo;
    this.subscriptionDescriptionTermsTextView = subscriptionDescriptionTermsTextView;
    this.subscriptionTermsTextView = subscriptionTermsTextView;
    this.templatesListCompose = templatesListCompose;
    this.termsOfUseTextView = termsOfUseTextView;
    this.textOneMonth = textOneMonth;
    this.textOneMonthPrice = textOneMonthPrice;
    this.textOneWeek = textOneWeek;
    this.textOneWeekPrice = textOneWeekPrice;
    this.textThreeMonth = textThreeMonth;
    this.textThreeMonthPrice = textThreeMonthPrice;
    this.threeMountPlane = threeMountPlane;
    this.threeMountTextPlane = threeMountTextPlane;
    this.threeMountsConstraintLayout = threeMountsConstraintLayout;
    this.titleOffer = titleOffer;
    this.titleOfferTextView = titleOfferTextView;
  }

  /**
   * Returns the same root instance that was passed to bind, for a caller to use as the screen's
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params built from a parent.
   */
  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // while leaving the attach step to the check below. The inflater therefore returns the layout
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. Only the root's descendants are searched by id; the root
   * itself is not matched.
   */
  @NonNull
  public static FragmentOfferBinding bind(@NonNull View rootView) {
    // Optional views (absent in some layout variants) are not null-checked.
    int id;
    // A required lookup that returns null breaks out of this block and skips the return. At that
    // point id still holds the failing resource id, which the code after the block turns into the
    // error message. Lookups run in field order, so only the first missing required view is
    // reported.
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);

      // For example, if no descendant has R.id.card_one_week, the break below leaves id equal to
      // that constant. The thrown message then names card_one_week, even if later required views
      // are also absent.
      id = R.id.card_one_week;
      LinearLayout cardOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (cardOneWeek == null) {
        break missingId;
      }

      id = R.id.card_three_month;
      LinearLayout cardThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardThreeMonth == null) {
        break missingId;
      }

      id = R.id.close_offer_text_view;
      TextView closeOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeOfferTextView == null) {
        break missingId;
      }

      id = R.id.description_offer_tab_layout;
      TableLayout descriptionOfferTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOfferTabLayout == null) {
        break missingId;
      }

      id = R.id.exit_offer_image_button;
      ImageButton exitOfferImageButton = ViewBindings.findChildViewById(rootView, id);
      if (exitOfferImageButton == null) {
        break missingId;
      }

      // No break follows the guideline lookups, so a missing guideline yields a null field rather
      // than an exception.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_mid;
      Guideline guidelineMid = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.offer_buy_button;
      Button offerBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (offerBuyButton == null) {
        break missingId;
      }

      id = R.id.one_month_constraint_layout;
      ConstraintLayout oneMonthConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthConstraintLayout == null) {
        break missingId;
      }

      id = R.id.one_week_constraint_layout;
      ConstraintLayout oneWeekConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneWeekConstraintLayout == null) {
        break missingId;
      }

      id = R.id.one_week_plane;
      FrameLayout oneWeekPlane = ViewBindings.findChildViewById(rootView, id);
      if (oneWeekPlane == null) {
        break missingId;
      }

      id = R.id.one_week_text_plane;
      TextView oneWeekTextPlane = ViewBindings.findChildViewById(rootView, id);
      if (oneWeekTextPlane == null) {
        break missingId;
      }

      id = R.id.policy_text_view;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.progress_one_month;
      ProgressBar progressOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (progressOneMonth == null) {
        break missingId;
      }

      id = R.id.progress_one_week;
      ProgressBar progressOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (progressOneWeek == null) {
        break missingId;
      }

      id = R.id.progress_three_month;
      ProgressBar progressThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (progressThreeMonth == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_terms_info;
      LinearLayout subTermsInfo = ViewBindings.findChildViewById(rootView, id);
      if (subTermsInfo == null) {
        break missingId;
      }

      id = R.id.subscription_description_terms_text_view;
      TextView subscriptionDescriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescriptionTermsTextView == null) {
        break missingId;
      }

      id = R.id.subscription_terms_text_view;
      TextView subscriptionTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsTextView == null) {
        break missingId;
      }

      // Optional like the guidelines: a null result passes straight through to the constructor.
      id = R.id.templatesListCompose;
      ComposeView templatesListCompose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.terms_of_use_text_view;
      TextView termsOfUseTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseTextView == null) {
        break missingId;
      }

      id = R.id.text_one_month;
      TextView textOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (textOneMonth == null) {
        break missingId;
      }

      id = R.id.text_one_month_price;
      TextView textOneMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOneMonthPrice == null) {
        break missingId;
      }

      id = R.id.text_one_week;
      TextView textOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (textOneWeek == null) {
        break missingId;
      }

      id = R.id.text_one_week_price;
      TextView textOneWeekPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOneWeekPrice == null) {
        break missingId;
      }

      id = R.id.text_three_month;
      TextView textThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (textThreeMonth == null) {
        break missingId;
      }

      id = R.id.text_three_month_price;
      TextView textThreeMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (textThreeMonthPrice == null) {
        break missingId;
      }

      id = R.id.three_mount_plane;
      FrameLayout threeMountPlane = ViewBindings.findChildViewById(rootView, id);
      if (threeMountPlane == null) {
        break missingId;
      }

      id = R.id.three_mount_text_plane;
      TextView threeMountTextPlane = ViewBindings.findChildViewById(rootView, id);
      if (threeMountTextPlane == null) {
        break missingId;
      }

      id = R.id.three_mounts_constraint_layout;
      ConstraintLayout threeMountsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeMountsConstraintLayout == null) {
        break missingId;
      }

      // Optional, so a null result is kept; the required title text view is checked next on its
      // own.
      id = R.id.titleOffer;
      ConstraintLayout titleOffer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title_offer_text_view;
      TextView titleOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleOfferTextView == null) {
        break missingId;
      }

      // Reached only when every required view was found; the optional ones may still be null.
      return new FragmentOfferBinding((ConstraintLayout) rootView, cardContainer, cardOneWeek,
          cardThreeMonth, closeOfferTextView, descriptionOfferTabLayout, exitOfferImageButton,
          guidelineBottom, guidelineEnd, guidelineMid, guidelineStart, offerBuyButton,
          oneMonthConstraintLayout, oneWeekConstraintLayout, oneWeekPlane, oneWeekTextPlane,
          policyTextView, progressOneMonth, progressOneWeek, progressThreeMonth, scrollView,
          subTermsInfo, subscriptionDescriptionTermsTextView, subscriptionTermsTextView,
          templatesListCompose, termsOfUseTextView, textOneMonth, textOneMonthPrice, textOneWeek,
          textOneWeekPrice, textThreeMonth, textThreeMonthPrice, threeMountPlane, threeMountTextPlane,
          threeMountsConstraintLayout, titleOffer, titleOfferTextView);
    }
    // Resolves id to its full resource name, of the form package:type/entry, so the message
    // identifies the view by its layout name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so a caller must catch that
    // type to handle a layout without one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
