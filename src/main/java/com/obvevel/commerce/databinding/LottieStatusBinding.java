/*
 * Holds the views of a status screen: an animation, title and subtitle texts, two buttons and two
 * ConstraintLayout Group helpers. The class declares only the constructor and getRoot, and the
 * constructor stores each reference as given, so the caller supplies views already found in the
 * tree.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LottieStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * A Group applies its visibility to every view it references in the constraint layout, so
     * changing it shows or hides that whole set at once.
     */
    @NonNull
    public final Group contentGroup;

    /**
     * Works like contentGroup, but for its own set of referenced views.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    public LottieStatusBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull Group contentGroup, @NonNull Group emptyGroup, @NonNull LottieAnimationView animationView, @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
