/*
 * Item decoration that reserves a gap of headerHeight pixels above two adapter positions and
 * paints bold labels into those gaps. getItemOffsets pushes down position 0 and headerPosition,
 * and onDrawOver writes firstLabel or label above the matching visible children with textPaint.
 * Neither header appears unless headerPosition is greater than zero.
 */
package com.obvevel.commerce.ui.onboarding.buyer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

// Draws firstLabel above the first item and label above the item at headerPosition.
public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel height of the gap above each header item; half of it sets the text baseline.
     */
    public final int headerHeight = 100;
    /**
     * Horizontal inset of header text from the child's left edge, in pixels.
     */
    public final int textOffset = 24;
    @NotNull
    public final String firstLabel;
    @NotNull
    public final String label;
    public final int headerPosition;

    @NotNull
    public final Paint textPaint;

    public SectionHeaderDecoration(@NotNull String firstLabel, @NotNull String label, int headerPosition) {
        this.firstLabel = firstLabel;
        this.label = label;
        this.headerPosition = headerPosition;
        Paint paint = new Paint();
        paint.setColor(-16777216);
        paint.setTextSize(50.0F);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.textPaint = paint;
    }

    @Override
    public final void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Views being removed report -1 (NO_POSITION), which matches neither 0 nor a positive
            // headerPosition, so they get no header.
            int position = parent.getChildAdapterPosition(child);
            // A headerPosition of 0 or less turns off both headers; with a positive value the two
            // branches never match the same child.
            if (position == 0 && headerPosition > 0) {
                drawHeaderText(canvas, child, firstLabel);
            } else if (position == headerPosition && headerPosition > 0) {
                drawHeaderText(canvas, child, label);
            }
        }
    }

    @Override
    public final void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
            @NotNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This test must match the one in onDrawOver, or text would be drawn over an item with no
        // gap, or a gap would be left blank.
        if ((position == 0 && headerPosition > 0) || (position == headerPosition && headerPosition > 0)) {
            outRect.top = headerHeight;
        } else {
            outRect.top = 0;
        }
    }

    public final void drawHeaderText(Canvas c, View view, String label) {
        // headerHeight / 2 is integer division (50). Example: a child with left 0 and top 300 gets
        // its text baseline at (24, 250), inside the 200–300 gap.
        c.drawText(label, (float) view.getLeft() + textOffset, (float) view.getTop() - headerHeight / 2, textPaint);
    }
}
