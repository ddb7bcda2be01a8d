/*
 * Pairs an icon and a label under a ConstraintLayout root; the constructor only stores the three
 * views, and getRoot returns the layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final AppCompatImageView imgIcon;

    @NonNull
    public final MaterialTextView txtLabel;

    public ImageTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imgIcon, @NonNull MaterialTextView txtLabel) {
        this.rootLayout = root;
        this.imgIcon = imgIcon;
        this.txtLabel = txtLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
