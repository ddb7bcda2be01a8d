/*
 * Binds a title row: a ConstraintLayout holding an AppCompatImageView and two MaterialTextViews.
 * bind finds the three children by ID under an existing root, in the order imgIndicator, txtEdit,
 * txtTitle, passes them to the constructor, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class TitleEditRowBinding implements ViewBinding {
    /**
     * Filled from the view with ID R.id.imgIndicator.
     */
    @NonNull
    public final AppCompatImageView imgArrow;

    /**
     * A MaterialTextView, filled from the view with ID R.id.txtEdit.
     */
    @NonNull
    public final MaterialTextView imgEdit;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView txtTitle;

    /**
     * imgEdit and txtTitle share a type, so swapping them here compiles without error.
     */
    public TitleEditRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imgArrow, @NonNull MaterialTextView imgEdit, @NonNull MaterialTextView txtTitle) {
        this.root = root;
        this.imgArrow = imgArrow;
        this.imgEdit = imgEdit;
        this.txtTitle = txtTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Binds an existing row view. root must be a ConstraintLayout holding imgIndicator,
     * txtEdit and txtTitle. A wrong root type throws ClassCastException; a missing child throws a
     * NullPointerException naming it.
     */
    @NonNull
    public static TitleEditRowBinding bind(@NonNull View root) {
        // id holds the ID being sought, so the message names the first absent child in lookup
        // order. With imgIndicator present and txtEdit missing, it names txtEdit even if txtTitle
        // is also missing.
        int id = R.id.imgIndicator;
        AppCompatImageView imgArrow = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imgIndicator);
        if (imgArrow != null) {
            id = R.id.txtEdit;
            MaterialTextView imgEdit = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txtEdit);
            if (imgEdit != null) {
                id = R.id.txtTitle;
                MaterialTextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.txtTitle);
                if (txtTitle != null) {
                    return new TitleEditRowBinding((ConstraintLayout) root, imgArrow, imgEdit, txtTitle);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
