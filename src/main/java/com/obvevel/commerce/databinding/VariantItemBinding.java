/*
 * Binds an existing variant row, rooted in a ConstraintLayout, to its name, pieces and
 * price-per-unit text views. bind looks the three IDs up in that order and fails fast with a
 * NullPointerException naming the first missing one. Otherwise it builds the binding, whose
 * getRoot returns the row.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class VariantItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView variantNameText;
    @NonNull
    public final MaterialTextView variantPiecesText;
    @NonNull
    public final MaterialTextView variantPricePerUnitText;

    public VariantItemBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull MaterialTextView variantNameText,
                              @NonNull MaterialTextView variantPiecesText,
                              @NonNull MaterialTextView variantPricePerUnitText) {
        this.rootLayout = rootLayout;
        this.variantNameText = variantNameText;
        this.variantPiecesText = variantPiecesText;
        this.variantPricePerUnitText = variantPricePerUnitText;
    }

    /**
     * Works on a view that already holds the layout; nothing is inflated. Binding the same root
     * twice yields two objects holding the same view references.
     */
    @NonNull
    public static VariantItemBinding bind(@NonNull View root) {
        int id = R.id.txtVariantName;
        MaterialTextView variantNameText = ViewBindings.findChildViewById(root, id);
        if (variantNameText == null) {
            // getResourceName gives the package:type/entry form, so a row without the name view
            // reports a message ending in id/txtVariantName.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.txtVariantPieces;
        MaterialTextView variantPiecesText = ViewBindings.findChildViewById(root, id);
        if (variantPiecesText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.txtVariantPricePerUnit;
        MaterialTextView variantPricePerUnitText = ViewBindings.findChildViewById(root, id);
        if (variantPricePerUnitText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the row's root is not a ConstraintLayout.
        return new VariantItemBinding((ConstraintLayout) root, variantNameText,
                variantPiecesText, variantPricePerUnitText);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
