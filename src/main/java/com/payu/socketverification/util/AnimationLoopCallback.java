/*
 * Callback that keeps an animated vector drawable repeating once it is registered for the
 * drawable's end events.
 */
package com.payu.socketverification.util;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

// Restarts the drawable each time its animation ends, so it loops
public final class AnimationLoopCallback extends Animatable2Compat.AnimationCallback {
    public final AnimatedVectorDrawableCompat animatedDrawable;

    public AnimationLoopCallback(AnimatedVectorDrawableCompat drawable) {
        animatedDrawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // Starts the drawable captured in the constructor; the drawable passed with the event is
        // not used.
        animatedDrawable.start();
    }
}
