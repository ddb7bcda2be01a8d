/*
 * Wraps a layout whose ConstraintLayout root holds one required image view. inflate builds
 * activity_size_chart and passes its root straight to bind, which checks for that image before it
 * builds the instance.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ActivitySizeChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imageView;

    public ActivitySizeChartBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySizeChartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root is attached nowhere and has no container to
        // take layout parameters from; whoever adds it to a parent supplies them.
        return bind(inflater.inflate(R.layout.activity_size_chart, null, false));
    }

    @NonNull
    public static ActivitySizeChartBinding bind(@NonNull View rootView) {
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        // With a single required child there is no labeled block: a missing image throws at once,
        // naming its resource, and the cast below is never reached.
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
        }
        return new ActivitySizeChartBinding((ConstraintLayout) rootView, imageView);
    }
}
