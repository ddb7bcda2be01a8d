/*
 * Runnable that resumes the held ObjectAnimator when run; BadgeUtils posts it to restart a paused
 * badge animation after a delay.
 */
package com.obvevel.commerce.utils;

import android.animation.ObjectAnimator;

public final class ResumeAnimationRunnable implements Runnable {
    public ResumeAnimationRunnable(ObjectAnimator animator) {
        this.animator = animator;
    }

    public final ObjectAnimator animator;

    @Override
    public void run() {
        animator.resume();
    }

}
