/*
 * Holds a row with three nested ConstraintLayouts, two images and a title, filled only through the
 * constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextRowBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatImageView iconStart;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Three arguments share the ConstraintLayout type: rootView first, contentLayout second, and
     * innerLayout fifth, after the icons; iconEnd comes before iconStart. Swapping any same-typed
     * pair compiles and binds the wrong view.
     */
    public ImageTextRowBinding4(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView iconEnd, @NonNull AppCompatImageView iconStart,
            @NonNull ConstraintLayout innerLayout, @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
