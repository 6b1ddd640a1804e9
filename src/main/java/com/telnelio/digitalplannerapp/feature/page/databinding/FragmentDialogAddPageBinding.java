/*
 * Wraps the add-page dialog layout, exposing its root LinearLayout and three TextViews as typed
 * fields. Inflation always goes through bind, which checks for the close, empty and template views
 * in that order. If one is absent, bind stops at it and throws with its resource name. Otherwise
 * it returns a holder tied to that single view tree.
 */
package com.telnelio.digitalplannerapp.feature.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.page.R;

public final class FragmentDialogAddPageBinding implements ViewBinding {
    /**
     * Root of the dialog's view tree, handed back unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView closePageAddTextView;

    @NonNull
    public final TextView emptyPageAddTextView;

    @NonNull
    public final TextView templatePageAddTextView;

    private FragmentDialogAddPageBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView closePageAddTextView,
            @NonNull TextView emptyPageAddTextView,
            @NonNull TextView templatePageAddTextView) {
        this.rootView = rootView;
        this.closePageAddTextView = closePageAddTextView;
        this.emptyPageAddTextView = emptyPageAddTextView;
        this.templatePageAddTextView = templatePageAddTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogAddPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates detached, with no container to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogAddPageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; with attachToParent true the view is added
        // by hand, which fails if parent is null.
        View root = inflater.inflate(R.layout.fragment_dialog_add_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogAddPageBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before it runs, so a break always leaves behind the ID that
        // failed.
        int id;
        missingId:
        {
            id = R.id.close_page_add_text_view;
            TextView closePageAddTextView = ViewBindings.findChildViewById(rootView, id);
            if (closePageAddTextView == null) {
                break missingId;
            }

            id = R.id.empty_page_add_text_view;
            TextView emptyPageAddTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyPageAddTextView == null) {
                break missingId;
            }

            id = R.id.template_page_add_text_view;
            TextView templatePageAddTextView = ViewBindings.findChildViewById(rootView, id);
            if (templatePageAddTextView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root must be a LinearLayout for
            // this cast to hold.
            return new FragmentDialogAddPageBinding((LinearLayout) rootView, closePageAddTextView,
                    emptyPageAddTextView, templatePageAddTextView);
        }
        // Example: if only template_page_add_text_view is missing, the first two lookups pass and
        // the thrown message names template_page_add_text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
