/*
 * Wraps one horizontal template-page item: a ConstraintLayout root with three ImageViews and a
 * CardView exposed as typed fields. Both inflate overloads inflate the item and hand it to bind.
 * bind looks up the four children in a fixed order, stops at the first one it cannot find and
 * throws an exception naming it. Only when all four are present does it return a holder tied to
 * that view tree.
 */
package com.telnelio.digitalplannerapp.feature.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnelio.digitalplannerapp.feature.page.R;

public final class TemplatePageHorizontalItemBinding implements ViewBinding {
    /**
     * The item's root, returned by getRoot already typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerNew;

    @NonNull
    public final ImageView pagePremuimImageView;

    @NonNull
    public final ImageView pageTemplatePreviewImage;

    /**
     * Held as a CardView, so the view under template_src must be a CardView or a subclass of it.
     */
    @NonNull
    public final CardView templateSrc;

    private TemplatePageHorizontalItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView headerNew,
            @NonNull ImageView pagePremuimImageView,
            @NonNull ImageView pageTemplatePreviewImage,
            @NonNull CardView templateSrc) {
        this.rootView = rootView;
        this.headerNew = headerNew;
        this.pagePremuimImageView = pagePremuimImageView;
        this.pageTemplatePreviewImage = pageTemplatePreviewImage;
        this.templateSrc = templateSrc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplatePageHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no container to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplatePageHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes layout params here; attaching is done by hand below, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.template_page_horizontal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplatePageHorizontalItemBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so after a break it still holds the ID that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.header_new;
            ImageView headerNew = ViewBindings.findChildViewById(rootView, id);
            if (headerNew == null) {
                break missingId;
            }

            id = R.id.page_premuim_image_view;
            ImageView pagePremuimImageView = ViewBindings.findChildViewById(rootView, id);
            if (pagePremuimImageView == null) {
                break missingId;
            }

            id = R.id.page_template_preview_image;
            ImageView pageTemplatePreviewImage = ViewBindings.findChildViewById(rootView, id);
            if (pageTemplatePreviewImage == null) {
                break missingId;
            }

            // Checked last, so a missing card is reported only after all three image views are
            // found.
            id = R.id.template_src;
            CardView templateSrc = ViewBindings.findChildViewById(rootView, id);
            if (templateSrc == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; a different root type
            // throws ClassCastException here.
            return new TemplatePageHorizontalItemBinding((ConstraintLayout) rootView, headerNew,
                    pagePremuimImageView, pageTemplatePreviewImage, templateSrc);
        }
        // Example: if page_template_preview_image is absent, headerNew and pagePremuimImageView
        // are found first, the third check breaks, and the message names
        // page_template_preview_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
