/*
 * Holds a floating back button, two image views, an SvButton and a UCropView from the uCrop
 * library, under a ConstraintLayout root. It has only a constructor and getRoot, so callers must
 * find these views and pass them in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvevel.ui.components.button.SvButton;
import com.yalantis.ucrop.view.UCropView;

public final class GstCropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FloatingActionButton fabBack;
    @NonNull
    public final AppCompatImageView imgBackArrow;
    @NonNull
    public final AppCompatImageView imgHelp;
    @NonNull
    public final SvButton scan;
    @NonNull
    public final UCropView uCropView;

    /**
     * Parameters follow the field order. The two image views share a type, so their order alone
     * decides which becomes imgBackArrow and which becomes imgHelp.
     */
    public GstCropBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabBack,
            @NonNull AppCompatImageView imgBackArrow, @NonNull AppCompatImageView imgHelp,
            @NonNull SvButton scan, @NonNull UCropView uCropView) {
        this.rootView = rootView;
        this.fabBack = fabBack;
        this.imgBackArrow = imgBackArrow;
        this.imgHelp = imgHelp;
        this.scan = scan;
        this.uCropView = uCropView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
