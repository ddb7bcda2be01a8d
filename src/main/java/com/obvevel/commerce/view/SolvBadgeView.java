/*
 * A badge that builds its rounded, padded background in code and switches its text between static
 * content and a live countdown. Each display mode calls stopCountdown first, so each badge runs at
 * most one CountDownTimer, and detaching from the window cancels that timer too. The countdown
 * updates once a second as hours, minutes and seconds, and the hours do not wrap at 24.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obvevel.commerce.R;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A small rounded badge on product and offer cards: plain text, a price tag, or a countdown to
 * the end of an offer.
 */
public final class SolvBadgeView extends AppCompatTextView {
    private final GradientDrawable background = new GradientDrawable();
    @Nullable
    private CountDownTimer countDownTimer;

    public SolvBadgeView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp scaled by density. On density 3 the corner radius is 12px, the
        // horizontal padding 18px and the vertical padding 6px.
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        background.setColor(ContextCompat.getColor(context, R.color.yellow_FEB822));
        setBackground(background);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
        setCompoundDrawablePadding((int) (4 * density));
    }

    /**
     * colorRes is a colour resource id resolved through ContextCompat, not a colour int.
     */
    public void setBadgeColor(int colorRes) {
        background.setColor(ContextCompat.getColor(getContext(), colorRes));
        setBackground(background);
    }

    public void showPlainText(@Nullable String text) {
        stopCountdown();
        // Removes the timer icon that showCountdown puts on the left.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        setText(text);
    }

    public void showPriceText(@Nullable String text) {
        showPlainText(text);
    }

    /**
     * Counts down to endTime, an epoch time in milliseconds; a value below the current time is
     * taken as the time left. At the end the badge shows 00:00:00.
     */
    public void showCountdown(long endTime) {
        stopCountdown();
        long now = System.currentTimeMillis();
        // Example with now = 1,000,000: an endTime of 1,090,000 leaves 90,000 ms; an endTime of
        // 5,000 is used as 5,000 ms left; a negative endTime gives 0.
        long remaining = endTime > now ? endTime - now : Math.max(endTime, 0L);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_badge_timer, 0, 0, 0);
        setText(format(remaining));
        // When zero or less is left, the badge keeps showing 00:00:00 and no timer is started.
        if (remaining <= 0) {
            return;
        }
        countDownTimer = new CountDownTimer(remaining, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                setText(format(0L));
            }
        }.start();
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is cancelled before the view detaches, so no later tick sets text on a
        // detached view.
        stopCountdown();
        super.onDetachedFromWindow();
    }

    private static String format(long millis) {
        // Example: 3,725,400 ms is 3725 s, shown as 01:02:05. 90,000,000 ms is shown as 25:00:00,
        // because the hours are not taken modulo 24.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
