/*
 * Advances a PieProgressView's pie over time. Each run turns the time since lastFrameTime into a
 * percent of duration, redraws, and posts itself again one second later. Once duration has elapsed
 * it sets 100 and stops.
 */
package com.obvevel.commerce.view;

public final class PieProgressRunnable implements Runnable {
    public final PieProgressView progressView;

    public PieProgressRunnable(PieProgressView pieProgressView) {
        this.progressView = pieProgressView;
    }

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        PieProgressView pieProgressView = this.progressView;
        long elapsed = currentTimeMillis - pieProgressView.lastFrameTime;
        long duration = pieProgressView.duration;
        if (elapsed < duration) {
            // With duration 5000 and 2500 ms elapsed, progress is 50.
            pieProgressView.progress = (float) elapsed / duration * 100;
            pieProgressView.invalidate();
            this.progressView.handler.postDelayed(this, 1000L);
        } else {
            pieProgressView.progress = 100.0f;
            pieProgressView.invalidate();
        }
    }
}
