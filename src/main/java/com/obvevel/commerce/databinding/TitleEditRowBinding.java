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
    @NonNull
    public final AppCompatImageView indicatorImage;

    @NonNull
    public final MaterialTextView editText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * editText and titleText share a type, so swapping them here compiles without error.
     */
    public TitleEditRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView indicatorImage, @NonNull MaterialTextView editText, @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.indicatorImage = indicatorImage;
        this.editText = editText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Binds an existing row view. rootView must be a ConstraintLayout holding imgIndicator,
     * txtEdit and txtTitle. A wrong root type throws ClassCastException; a missing child throws a
     * NullPointerException naming it.
     */
    @NonNull
    public static TitleEditRowBinding bind(@NonNull View rootView) {
        // Lookups run in this order, so when several views are missing, only the earliest one is
        // reported.
        int id = R.id.imgIndicator;
        AppCompatImageView indicatorImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgIndicator);
        if (indicatorImage != null) {
            id = R.id.txtEdit;
            MaterialTextView editText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txtEdit);
            if (editText != null) {
                id = R.id.txtTitle;
                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txtTitle);
                if (titleText != null) {
                    return new TitleEditRowBinding((ConstraintLayout) rootView, indicatorImage, editText, titleText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
