/*
 * Wraps the template-chooser layout and exposes its root LinearLayout and three child views as
 * typed fields. Both inflate overloads end in bind, which looks up each required child by ID in a
 * fixed order. It builds the holder only if all three are found, and otherwise throws an exception
 * naming the first one missing. An instance only references one view tree, so its fields belong to
 * that tree alone.
 */
package com.telnelio.digitalplannerapp.feature.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.page.R;

public final class FragmentChoosePageTemplateBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it already typed as LinearLayout, so callers need
     * no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView chooseCategoryPageRecyclerView;

    @NonNull
    public final LinearLayout chooseToolbarLinearLayout;

    @NonNull
    public final ImageButton closeChoosePageButton;

    private FragmentChoosePageTemplateBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView chooseCategoryPageRecyclerView,
            @NonNull LinearLayout chooseToolbarLinearLayout,
            @NonNull ImageButton closeChoosePageButton) {
        this.rootView = rootView;
        this.chooseCategoryPageRecyclerView = chooseCategoryPageRecyclerView;
        this.chooseToolbarLinearLayout = chooseToolbarLinearLayout;
        this.closeChoosePageButton = closeChoosePageButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChoosePageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChoosePageTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent only to build layout params;
        // attaching happens separately below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_choose_page_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChoosePageTemplateBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after any break it names the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.choose_category_page_recycler_view;
            RecyclerView chooseCategoryPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (chooseCategoryPageRecyclerView == null) {
                break missingId;
            }

            id = R.id.choose_toolbar_linear_layout;
            LinearLayout chooseToolbarLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseToolbarLinearLayout == null) {
                break missingId;
            }

            id = R.id.close_choose_page_button;
            ImageButton closeChoosePageButton = ViewBindings.findChildViewById(rootView, id);
            if (closeChoosePageButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new FragmentChoosePageTemplateBinding((LinearLayout) rootView,
                    chooseCategoryPageRecyclerView, chooseToolbarLinearLayout, closeChoosePageButton);
        }
        // Example: if the toolbar is absent, the recycler lookup succeeds, the toolbar lookup
        // breaks with id still set to choose_toolbar_linear_layout, and the message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
