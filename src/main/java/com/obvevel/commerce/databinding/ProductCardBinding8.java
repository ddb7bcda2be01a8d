/*
 * Holds nine views of one layout, handed in by whoever builds the binding, so a screen reaches
 * them as fields instead of looking each one up; getRoot returns the ConstraintLayout passed
 * first, which is the view to attach or set as content.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ProductCardBinding8 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final AppCompatImageView thirdImageView;
    @NonNull
    public final MaterialTextView firstTextView;
    @NonNull
    public final MaterialTextView secondTextView;

    public ProductCardBinding8(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton, @NonNull Group group,
            @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
            @NonNull AppCompatImageView thirdImageView, @NonNull MaterialTextView firstTextView,
            @NonNull MaterialTextView secondTextView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.group = group;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
