/*
 * Pairs a ConstraintLayout item root with its shapeable image, its title text and the nested
 * binding of a shimmer placeholder, returning the root from getRoot. Callers pass in every part
 * themselves.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableImageView imageView;
    /**
     * This is kept as a binding rather than a view, so the placeholder's own views are reached
     * through its fields.
     */
    @NonNull
    public final ShimmerPlaceholderBinding thumbnailBinding;
    @NonNull
    public final AppCompatTextView titleText;

    public ImageItemBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ShapeableImageView imageView,
                            @NonNull ShimmerPlaceholderBinding thumbnailBinding,
                            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.thumbnailBinding = thumbnailBinding;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
