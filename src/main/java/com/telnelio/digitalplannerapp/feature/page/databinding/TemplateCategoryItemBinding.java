/*
 * Wraps one category row layout: a ConstraintLayout root holding a name TextView and a nested
 * RecyclerView. Either inflate overload inflates the row and passes it to bind, which requires
 * both children. bind returns a holder for that row, or throws naming the first child it could not
 * find.
 */
package com.telnelio.digitalplannerapp.feature.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.page.R;

public final class TemplateCategoryItemBinding implements ViewBinding {
    /**
     * The row's root, returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView categoryNameTextView;

    /**
     * A separate list inside this row, bound here but filled elsewhere.
     */
    @NonNull
    public final RecyclerView choosePageRecyclerView;

    private TemplateCategoryItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView categoryNameTextView,
            @NonNull RecyclerView choosePageRecyclerView) {
        this.rootView = rootView;
        this.categoryNameTextView = categoryNameTextView;
        this.choosePageRecyclerView = choosePageRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching; with attachToParent true the row is
        // added to parent below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.template_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateCategoryItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the exception after a break names the absent view.
        int id;
        missingId:
        {
            id = R.id.category_name_text_view;
            TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (categoryNameTextView == null) {
                break missingId;
            }

            id = R.id.choose_page_recycler_view;
            RecyclerView choosePageRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (choosePageRecyclerView == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root.
            return new TemplateCategoryItemBinding((ConstraintLayout) rootView, categoryNameTextView,
                    choosePageRecyclerView);
        }
        // Example: with the name view present but choose_page_recycler_view absent, the second
        // check breaks and the message names choose_page_recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
