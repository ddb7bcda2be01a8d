/*
 * Paints page dots over a horizontal RecyclerView after its items are drawn, one dot per adapter
 * item, centred horizontally near the bottom edge. onDrawOver first draws every dot in the
 * inactive colours, then asks the LinearLayoutManager for the first visible page and draws the
 * active dot on top, sliding it toward the next dot as that page scrolls out. Colours, sizes and
 * paints are fixed in the constructor, and the two shared paints get their colours reset on every
 * draw.
 */
package com.obvevel.commerce.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;

/**
 * Draws a row of page dots at the bottom of a horizontal RecyclerView and highlights the current page.
 */
public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    public final int bottomOffset;
    public final int dotRadius;
    public final int dotSpacing;
    public final int fillColor;

    @NotNull
    public final Paint fillPaint;

    @NotNull
    public final AccelerateDecelerateInterpolator interpolator;
    public final int selectedColor;
    public final int selectedStrokeColor;

    @NotNull
    public final Paint strokePaint;
    public final int strokeColor;

    public PageIndicatorDecoration(@NotNull Context context) {
        this.selectedColor = ContextCompat.getColor(context, R.color.black);
        this.selectedStrokeColor = ContextCompat.getColor(context, R.color.grey300);
        this.fillColor = ContextCompat.getColor(context, R.color.grey300);
        this.strokeColor = ContextCompat.getColor(context, R.color.grey300);
        this.bottomOffset = UiResourcesKt.dpToPx(16);
        UiResourcesKt.dpToPx(4);
        this.dotRadius = UiResourcesKt.dpToPx(4);
        this.dotSpacing = UiResourcesKt.dpToPx(12);
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.fillPaint = new Paint();
        this.strokePaint = new Paint();
        Paint paint = new Paint();
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(UiResourcesKt.dpToPx(1));
        this.strokePaint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(this.selectedStrokeColor);
        paint.setStrokeWidth(UiResourcesKt.dpToPx(2));
        paint.setAntiAlias(true);
    }

    @Override
    public final void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // The row width is (itemCount - 1) gaps plus one radius per dot, and each dot is one
        // radius-plus-spacing step from the last. Example: 3 items, radius 8, spacing 24 and width
        // 1080 give startX (1080 - (48 + 24)) / 2 = 504, with dots at 504, 536 and 568.
        int totalSpacing = Math.max(0, itemCount - 1) * this.dotSpacing;
        int radius = this.dotRadius;
        float startX = (parent.getWidth() - (totalSpacing + (radius * itemCount))) / 2.0f;
        // The dots sit half of bottomOffset above the bottom edge.
        float centerY = parent.getHeight() - (this.bottomOffset / 2.0f);
        this.fillPaint.setColor(this.fillColor);
        this.strokePaint.setColor(this.strokeColor);
        // Inactive dots for every page
        float x = startX;
        for (int index = 0; index < itemCount; index++) {
            int dotRadiusPx = this.dotRadius;
            canvas.drawCircle(x, centerY, dotRadiusPx, this.fillPaint);
            canvas.drawCircle(x, centerY, dotRadiusPx, this.strokePaint);
            x += this.dotRadius + this.dotSpacing;
        }
        // The cast requires the parent to use a LinearLayoutManager; any other manager throws
        // ClassCastException here on every draw.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        // With no visible item, as with an empty adapter, only the inactive dots are drawn.
        if (firstVisiblePosition == -1) {
            return;
        }
        View firstVisibleView = linearLayoutManager.findViewByPosition(firstVisiblePosition);
        if (firstVisibleView != null) {
            // Active dot, shifted by how far the first visible page has scrolled out
            firstVisibleView.getRight();
            // This is the share of the first visible page that has scrolled off to the left, eased
            // by the interpolator: left -540 on a 1080-wide page gives 0.5, which the easing keeps
            // at 0.5.
            float interpolation = this.interpolator.getInterpolation((float) (firstVisibleView.getLeft() * (-1)) / firstVisibleView.getWidth());
            this.fillPaint.setColor(this.selectedColor);
            this.strokePaint.setColor(this.selectedStrokeColor);
            int step = this.dotRadius + this.dotSpacing;
            // At rest the offset terms are zero, so the dot sits exactly on its page's inactive
            // dot and is filled without the stroke.
            if (interpolation == 0.0f) {
                canvas.drawCircle((startX + (step * firstVisiblePosition)) - (this.dotRadius * interpolation) + (this.dotSpacing * interpolation), centerY, this.dotRadius, this.fillPaint);
            } else {
                // Going on with the example at position 0, 504 + 8 * 0.5 + 24 * 0.5 gives 520,
                // halfway to the next dot at 536.
                float activeX = startX + (step * firstVisiblePosition) + (this.dotRadius * interpolation) + (this.dotSpacing * interpolation);
                canvas.drawCircle(activeX, centerY, this.dotRadius, this.fillPaint);
                canvas.drawCircle(activeX, centerY, this.dotRadius, this.strokePaint);
            }
        }
    }
}
