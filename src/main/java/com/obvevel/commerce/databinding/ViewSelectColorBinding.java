/*
 * Holds a ShapeableImageView, a text view and an image view under a ConstraintLayout root, all
 * passed to the constructor; getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewSelectColorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView shapeableImageView;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * A ShapeableImageView is also an AppCompatImageView, so it would be accepted in the last slot
     * too; only the first image slot requires the shapeable type.
     */
    public ViewSelectColorBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView shapeableImageView,
            @NonNull AppCompatTextView textView, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.shapeableImageView = shapeableImageView;
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
