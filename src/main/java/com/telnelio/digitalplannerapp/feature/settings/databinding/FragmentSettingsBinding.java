/*
 * Wraps the settings screen layout in an object with a typed field for each child view it needs.
 * inflate builds the view tree from R.layout.fragment_settings and, only when asked, adds it to a
 * parent itself. It then passes the root to bind, which finds the nine children by id in a fixed
 * order and hands them to the private constructor. A binding exists only when every child was
 * found; otherwise bind throws and no object is built. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.telnelio.digitalplannerapp.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.settings.R;

public final class FragmentSettingsBinding implements ViewBinding {
    public final ImageButton closeSettingsButton;
    /**
     * The view given to bind, cast to ConstraintLayout, and the only field not public; callers
     * reach it through getRoot.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final androidx.constraintlayout.widget.Guideline settingsEndGuideline;
    public final ImageView settingsImageView;
    public final TextView settingsPolicyTextView;
    public final androidx.constraintlayout.widget.Guideline settingsStartGuideline;
    public final TextView settingsTermsTextView;
    public final TextView settingsTitleTextView;
    public final androidx.constraintlayout.widget.Guideline settingsTopGuideline;
    public final LinearLayout settinsToolbarLinearLayout;

    @Override // androidx.viewbinding.ViewBinding
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentSettingsBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, ImageButton closeSettingsButton, androidx.constraintlayout.widget.Guideline settingsEndGuideline, ImageView settingsImageView, TextView settingsPolicyTextView, androidx.constraintlayout.widget.Guideline settingsStartGuideline, TextView settingsTermsTextView, TextView settingsTitleTextView, androidx.constraintlayout.widget.Guideline settingsTopGuideline, LinearLayout settinsToolbarLinearLayout) {
        this.rootView = rootView;
        this.closeSettingsButton = closeSettingsButton;
        this.settingsEndGuideline = settingsEndGuideline;
        this.settingsImageView = settingsImageView;
        this.settingsPolicyTextView = settingsPolicyTextView;
        this.settingsStartGuideline = settingsStartGuideline;
        this.settingsTermsTextView = settingsTermsTextView;
        this.settingsTitleTextView = settingsTitleTextView;
        this.settingsTopGuideline = settingsTopGuideline;
        this.settinsToolbarLinearLayout = settinsToolbarLinearLayout;
    }

    /**
     * Passes a null parent and false, so the layout is inflated without a parent's layout params
     * and is not attached anywhere.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return FragmentSettingsBinding.inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params and, when attachToParent is true, as the target of
     * addView.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed here, and attaching is done separately below, so the same root
        // can still go to bind either way.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // When attachToParent is true, parent must be non-null, or parent.addView fails with a
        // NullPointerException.
        if(attachToParent) {
            parent.addView(root);
        }

        return FragmentSettingsBinding.bind(root);
    }

    /**
     * Each lookup runs only if the one before it found its view, so the search stops at the first
     * missing id. For example, if close_settings_button is found but settings_end_guideline is
     * not, id still holds settings_end_guideline when the throw below runs.
     */
    public static FragmentSettingsBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.close_settings_button;
        // The cast after each lookup means a view with the right id but the wrong class fails with
        // ClassCastException instead of the missing-view error.
        ImageButton closeSettingsButton = (ImageButton)ViewBindings.findChildViewById(view, id);
        if(closeSettingsButton != null) {
            id = R.id.settings_end_guideline;
            Guideline settingsEndGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
            if(settingsEndGuideline != null) {
                id = R.id.settings_image_view;
                ImageView settingsImageView = (ImageView)ViewBindings.findChildViewById(view, id);
                if(settingsImageView != null) {
                    id = R.id.settings_policy_text_view;
                    TextView settingsPolicyTextView = (TextView)ViewBindings.findChildViewById(view, id);
                    if(settingsPolicyTextView != null) {
                        id = R.id.settings_start_guideline;
                        Guideline settingsStartGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
                        if(settingsStartGuideline != null) {
                            id = R.id.settings_terms_text_view;
                            TextView settingsTermsTextView = (TextView)ViewBindings.findChildViewById(view, id);
                            if(settingsTermsTextView != null) {
                                id = R.id.settings_title_text_view;
                                TextView settingsTitleTextView = (TextView)ViewBindings.findChildViewById(view, id);
                                if(settingsTitleTextView != null) {
                                    id = R.id.settings_top_guideline;
                                    Guideline settingsTopGuideline = (Guideline)ViewBindings.findChildViewById(view, id);
                                    if(settingsTopGuideline != null) {
                                        id = R.id.settins_toolbar_linear_layout;
                                        LinearLayout settinsToolbarLinearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                        if(settinsToolbarLinearLayout != null) {
                                            // Reached only when all nine lookups succeeded, and
                                            // the ConstraintLayout cast on view fails if the root
                                            // is of another type.
                                            return new FragmentSettingsBinding(((androidx.constraintlayout.widget.ConstraintLayout)view), closeSettingsButton, ((androidx.constraintlayout.widget.Guideline)settingsEndGuideline), ((ImageView)settingsImageView), ((TextView)settingsPolicyTextView), ((androidx.constraintlayout.widget.Guideline)settingsStartGuideline), ((TextView)settingsTermsTextView), ((TextView)settingsTitleTextView), ((androidx.constraintlayout.widget.Guideline)settingsTopGuideline), ((LinearLayout)settinsToolbarLinearLayout));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Runs only after a lookup returned null, and names the resource of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    }
}
