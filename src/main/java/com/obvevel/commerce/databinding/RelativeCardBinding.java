/*
 * Pairs a ConstraintLayout root with a RelativeLayout, an icon and a nested DetailSectionBinding,
 * all supplied by the caller; getRoot returns the outer root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class holds references to the views inside the attached card layout.
 */
public final class RelativeCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * Views inside the nested section are reached through this binding rather than through fields
     * of this class.
     */
    @NonNull
    public final DetailSectionBinding cardLayout;

    /**
     * Stores the references unchanged; no lookup or type check happens here.
     */
    public RelativeCardBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull RelativeLayout relativeLayout,
                               @NonNull AppCompatImageView iconView,
                               @NonNull DetailSectionBinding cardLayout
    ) {
        this.rootLayout = rootLayout;
        this.relativeLayout = relativeLayout;
        this.iconView = iconView;
        this.cardLayout = cardLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
