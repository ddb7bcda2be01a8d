/*
 * Binds an existing view tree rooted at a FrameLayout that must contain a LinearLayout with ID
 * circleViewLayout and a ShapeableImageView with ID viewColor. bind finds both by ID under the
 * root and builds the binding, and getRoot returns the FrameLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obvevel.commerce.R;

public final class ColorCircleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeableImageView colorView;

    public ColorCircleBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView colorView) {
        this.rootView = rootView;
        this.colorView = colorView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ColorCircleBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so the exception below reports the view that
        // failed. With circleViewLayout present but viewColor absent, id is R.id.viewColor when
        // the message is built.
        int id = R.id.circleViewLayout;
        // The LinearLayout is required but not stored. If it is missing, the bind stops, and a
        // view of another type under this ID throws ClassCastException at the cast.
        if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.circleViewLayout)) != null) {
            id = R.id.viewColor;
            ShapeableImageView colorView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.viewColor);
            if (colorView != null) {
                // The root is cast only after both children are found, so a root that is not a
                // FrameLayout throws ClassCastException here.
                return new ColorCircleBinding((FrameLayout) rootView, colorView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
