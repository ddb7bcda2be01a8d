/*
 * Holds the views of a screen rooted at a ConstraintLayout that pairs a UCropView image-cropping
 * widget with two SvButtons, a FloatingActionButton, two image views, a Toolbar and two
 * ConstraintLayout Groups. The constructor stores each view as given and getRoot returns the root.
 * Nothing here finds or verifies views, so the caller supplies all ten.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvevel.ui.components.button.SvButton;
import com.yalantis.ucrop.view.UCropView;

public final class FragmentOnboardingMulticropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvButton confirmButton;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so controlGroup
     * and toolGroup each show or hide a set of controls at once.
     */
    @NonNull
    public final Group controlGroup;

    @NonNull
    public final UCropView cropView;

    @NonNull
    public final FloatingActionButton fabButton;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final SvButton saveButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Group toolGroup;

    /**
     * Arguments match fields only by position. Two AppCompatImageViews, two SvButtons and two
     * Groups share types, so swapping imageView and iconImage, confirmButton and saveButton, or
     * controlGroup and toolGroup still compiles.
     */
    public FragmentOnboardingMulticropBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull SvButton confirmButton, @NonNull FloatingActionButton fabButton,
            @NonNull AppCompatImageView iconImage, @NonNull Group controlGroup, @NonNull Group toolGroup,
            @NonNull SvButton saveButton, @NonNull Toolbar toolbar, @NonNull UCropView cropView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.confirmButton = confirmButton;
        this.fabButton = fabButton;
        this.iconImage = iconImage;
        this.controlGroup = controlGroup;
        this.toolGroup = toolGroup;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.cropView = cropView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
