/*
 * Inflates the product creation success layout and binds its description, submit and title text
 * views, returning them with the ConstraintLayout root. inflate checks four IDs in order,
 * including the success image, and throws a NullPointerException naming the first ID it cannot
 * find. A binding therefore only exists when all four are present.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Layout binding for the ProductCreateSuccess layout.
 */
public final class ProductCreateSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final MaterialTextView submitText;
    @NonNull
    public final MaterialTextView titleText;

    public ProductCreateSuccessBinding(@NonNull ConstraintLayout rootLayout,
                                       @NonNull MaterialTextView descriptionText,
                                       @NonNull MaterialTextView submitText,
                                       @NonNull MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.submitText = submitText;
        this.titleText = titleText;
    }

    @NonNull
    public static ProductCreateSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false the view is created but not added to parent; the caller attaches
        // getRoot where needed.
        View root = inflater.inflate(R.layout.fragment_product_create_success, parent, false);
        int id = R.id.description_text_view;
        MaterialTextView descriptionText = ViewBindings.findChildViewById(root, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The success image must be present for inflate to succeed, though no field keeps it.
        id = R.id.imageSuccess;
        AppCompatImageView image = ViewBindings.findChildViewById(root, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The result is assigned to a MaterialTextView, so the view under the submit ID must be
        // one. A view of another class there would fail at this assignment with
        // ClassCastException.
        id = R.id.submit;
        MaterialTextView submitText = ViewBindings.findChildViewById(root, id);
        if (submitText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.title_text_view;
        MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Needs the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
        return new ProductCreateSuccessBinding((ConstraintLayout) root, descriptionText, submitText, titleText);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
