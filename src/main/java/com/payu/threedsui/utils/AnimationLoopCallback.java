/*
 * Loops an animated vector drawable: whenever its animation ends, this callback schedules start()
 * on the same drawable through the image view, so the animation replays.
 */
package com.payu.threedsui.utils;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import org.jetbrains.annotations.Nullable;

public final class AnimationLoopCallback extends Animatable2Compat.AnimationCallback {
    public final AppCompatImageView imageView;
    public final AnimatedVectorDrawableCompat animatedDrawable;

    public AnimationLoopCallback(AppCompatImageView imageView, AnimatedVectorDrawableCompat animatedDrawable) {
        this.imageView = imageView;
        this.animatedDrawable = animatedDrawable;
    }

    /**
     * The restart is deferred rather than called inline, so it runs only after this end callback
     * has returned.
     */
    @Override
    public final void onAnimationEnd(@Nullable Drawable drawable) {
        // Post to the view's message queue
        this.imageView.post(this.animatedDrawable::start);
    }
}
