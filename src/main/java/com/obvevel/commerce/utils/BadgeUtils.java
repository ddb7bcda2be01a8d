/*
 * Shows an order count on a cart badge and can animate it. Counts above zero are written into the
 * badge and sized by their number of digits; zero or less hides the badge. The animation grows and
 * shifts the view, holds it there for three seconds, then plays back to the start.
 */
package com.obvevel.commerce.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import org.jetbrains.annotations.NotNull;

public final class BadgeUtils {
    public static final void updateBadge(@NotNull Context context, @NotNull MaterialTextView cartBadgeNumber, int orderCount, boolean animate) {
        int minTextSize = 10;
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, context.getResources().getDisplayMetrics());
        // Zero or negative counts hide the badge.
        if (orderCount > 0) {
            cartBadgeNumber.setVisibility(View.VISIBLE);
            cartBadgeNumber.setText(String.valueOf(orderCount));
            // minTextSize doubles as the threshold: counts 1 to 9 use 10sp and 10 or more use 9sp,
            // so 12 gets 9sp.
            if (orderCount < minTextSize) {
                cartBadgeNumber.setTextSize(10f);
            } else {
                cartBadgeNumber.setTextSize(9f);
            }
            if (animate) {
                animateBadge(cartBadgeNumber);
            }
        } else {
            ViewUtils2.hide(cartBadgeNumber);
        }
    }


    /**
     * Each holder gives one target value, so the view animates from its current state to 2x scale,
     * 15 px down and 25 px left.
     */
    public static final void animateBadge(@NotNull final View cartIcon) {
        // Create the animators
        PropertyValuesHolder scaleDownX = PropertyValuesHolder.
                ofFloat(View.SCALE_X, 2f);
        PropertyValuesHolder scaleDownY =
                PropertyValuesHolder.ofFloat(
                        View.SCALE_Y, 2f);

        PropertyValuesHolder translateY =
                PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y, 15f);
        PropertyValuesHolder translateX =
                PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X, -25f);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(cartIcon
                , scaleDownX, scaleDownY, translateX, translateY);
        // One repeat in REVERSE mode gives a forward pass then a backward pass, and
        // onAnimationRepeat fires once, between them.
        objectAnimator.setRepeatCount(1);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NotNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
            }

            @Override
            public void onAnimationCancel(@NotNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NotNull Animator animation) {
                // Pausing at the turn holds the enlarged badge. A main-thread handler resumes it
                // after 3000 ms, which then plays the reverse pass.
                objectAnimator.pause();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ResumeAnimationRunnable(objectAnimator), 3000);
            }
        });
        objectAnimator.start();
    }

}
