/*
 * Hides the fragment's view M and clears its O flag when an animation ends; start and repeat are
 * ignored.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.animation.Animation;

import org.jetbrains.annotations.Nullable;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final a a;

    public HideOnAnimationEndListener(a fragment) {
        this.a = fragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(@Nullable Animation animation) {
        // O is cleared even when M is null.
        this.a.O = false;
        View view = this.a.M;
        if (view != null) {
            // 8 is View.GONE, so the view also stops taking up layout space.
            view.setVisibility(8);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(@Nullable Animation animation) {
    }
}
