package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvevel.ui.components.button.SvButton;
import com.yalantis.ucrop.view.UCropView;

/**
 * Holds the GST image crop screen views: a floating action button, two images, a button and the
 * crop view.
 */
public final class GstCropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FloatingActionButton floatingActionButton;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final SvButton button;
    /**
     * UCropView is the crop view from the uCrop library. The image to crop is reached through its
     * crop image view, not through this field directly.
     */
    @NonNull
    public final UCropView cropView;

    public GstCropBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton floatingActionButton,
            @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
            @NonNull SvButton button, @NonNull UCropView cropView) {
        this.rootView = rootView;
        this.floatingActionButton = floatingActionButton;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.button = button;
        this.cropView = cropView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
