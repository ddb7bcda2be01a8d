/*
 * Holds a constraint root with an icon and four text views named label, value, detail and footer.
 * The constructor stores each as given and getRoot returns the root. Nothing here looks views up,
 * so the caller must supply instances already found in the inflated tree.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialTextView detailText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Parameters follow the field order, with the icon between valueText and detailText. Argument
     * order matters because the four text parameters share one type, so swapped texts would still
     * compile.
     */
    public TextImageItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView labelText, @NonNull MaterialTextView valueText, @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView detailText, @NonNull MaterialTextView footerText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
