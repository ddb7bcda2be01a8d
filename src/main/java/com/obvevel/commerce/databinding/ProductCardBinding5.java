/*
 * Holds a card layout: an outer ConstraintLayout root, an inner ConstraintLayout container, an
 * icon and a title text.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ProductCardBinding5 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same type as rootView, so the first two constructor arguments can be swapped without a
     * compile error; rootView must be the outer one that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView title;

    public ProductCardBinding5(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatImageView icon,
            @NonNull MaterialTextView title
    ) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns the outer rootView, not container.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
