/*
 * Wraps an inflated product specification row, holding its ConstraintLayout root and two text
 * views. bind finds both children in order and throws a NullPointerException that names the first
 * one missing, so an instance from bind always has both.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ProductSpecBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView productSpecText;

    @NonNull
    public final MaterialTextView productSpecTextValue;

    public ProductSpecBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView productSpecText,
            @NonNull MaterialTextView productSpecTextValue) {
        this.rootView = rootView;
        this.productSpecText = productSpecText;
        this.productSpecTextValue = productSpecTextValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductSpecBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // With productSpecText present and productSpecTextValue absent, id is
        // R.id.productSpecTextValue at the break, and that name goes into the message.
        missingId: {
            id = R.id.productSpecText;
            MaterialTextView productSpecText = ViewBindings.findChildViewById(rootView, id);
            if (productSpecText == null) {
                break missingId;
            }

            id = R.id.productSpecTextValue;
            MaterialTextView productSpecTextValue = ViewBindings.findChildViewById(rootView, id);
            if (productSpecTextValue == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed, so a root of another type
            // throws ClassCastException instead of the missing-view error.
            return new ProductSpecBinding((ConstraintLayout) rootView, productSpecText,
                    productSpecTextValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
