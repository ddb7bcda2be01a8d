/*
 * Draws a faint full circle as the track and, over it, a filled wedge sized by progress, in the
 * largest square that fits inside the padding, placed at the top-left. The public timing fields
 * and the handler are shared with PieProgressRunnable. Detaching removes any pending animator
 * post, so it does not run after the view leaves the window.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A pie that fills clockwise from 12 o'clock as progress goes from 0 to 100. Posting animator on
 * handler advances it from lastFrameTime over duration (PieProgressRunnable).
 */
public final class PieProgressView extends View {
    public long lastFrameTime;
    public long duration;
    public float progress;
    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    @NotNull
    public final Runnable animator = new PieProgressRunnable(this);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public PieProgressView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.grey80));
        // setColor also sets the alpha, so the alpha of 60 out of 255 must come after it.
        trackPaint.setAlpha(60);
        piePaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    protected void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        // E.g. a 200 by 100 view with no padding gives a 100 by 100 square at the left.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        bounds.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + size, getPaddingTop() + size);
        canvas.drawOval(bounds, trackPaint);
        float clamped = Math.max(0f, Math.min(progress, 100f));
        // Starts at -90 degrees, straight up, and sweeps 3.6 degrees per percent, so 25 sweeps 90
        // degrees; useCenter true closes the arc into a wedge.
        canvas.drawArc(bounds, -90f, clamped * 3.6f, true, piePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animator);
        super.onDetachedFromWindow();
    }
}
