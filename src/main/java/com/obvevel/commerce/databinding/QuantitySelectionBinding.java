/*
 * Keeps the views of one quantity selection row: an outer and an inner ConstraintLayout, an action
 * button, an image, the quantity selection view and nine text views. The constructor is the only
 * place the final fields are set; it takes every view from the caller and stores it unchanged, and
 * getRoot exposes the outer layout for attaching to a parent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.CustomQuantitySelection;

/**
 * This class holds references to the views inside the quantity selection layout.
 */
public final class QuantitySelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton actionButton;
    /**
     * Held separately from rootLayout, though the constructor does not check that the two differ.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Declared in com.obvevel.commerce.view; this class only stores the reference and calls
     * nothing on it.
     */
    @NonNull
    public final CustomQuantitySelection quantitySelection;
    @NonNull
    public final AppCompatImageView imageIcon;
    /**
     * The nine text fields are independent references; the binding keeps no link between them, so
     * the caller must write each text itself.
     */
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView priceText;
    @NonNull
    public final MaterialTextView quantityText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView detailText;
    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MaterialTextView statusText;
    @NonNull
    public final MaterialTextView unitText;
    @NonNull
    public final MaterialTextView totalText;

    /**
     * Argument order matches field order; since nine parameters share the MaterialTextView type,
     * swapping two text arguments still compiles but binds them to the wrong fields.
     */
    public QuantitySelectionBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull MaterialButton actionButton,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull CustomQuantitySelection quantitySelection,
                                    @NonNull AppCompatImageView imageIcon,
                                    @NonNull MaterialTextView titleText,
                                    @NonNull MaterialTextView priceText,
                                    @NonNull MaterialTextView quantityText,
                                    @NonNull MaterialTextView subtitleText,
                                    @NonNull MaterialTextView detailText,
                                    @NonNull MaterialTextView footerText,
                                    @NonNull MaterialTextView statusText,
                                    @NonNull MaterialTextView unitText,
                                    @NonNull MaterialTextView totalText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.quantitySelection = quantitySelection;
        this.imageIcon = imageIcon;
        this.titleText = titleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.unitText = unitText;
        this.totalText = totalText;
    }

    /**
     * Returns the outer layout, not contentLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
