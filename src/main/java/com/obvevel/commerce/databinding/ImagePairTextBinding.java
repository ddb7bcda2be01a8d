/*
 * Keeps a ConstraintLayout root with two images and one label, all supplied to the constructor;
 * getRoot returns the layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImagePairTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final AppCompatImageView imgEnd;

    @NonNull
    public final AppCompatImageView imgStart;

    @NonNull
    public final MaterialTextView txtLabel;

    /**
     * imgEnd comes before imgStart in the parameter list. Both share a type, so swapping them at a
     * call site would silently cross the two images.
     */
    public ImagePairTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imgEnd, @NonNull AppCompatImageView imgStart, @NonNull MaterialTextView txtLabel) {
        this.rootLayout = root;
        this.imgEnd = imgEnd;
        this.imgStart = imgStart;
        this.txtLabel = txtLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
