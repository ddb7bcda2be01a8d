/*
 * Text view drawn over a filled circle with a ring. Each draw paints a stroke-colored circle, then
 * a smaller solid-colored circle inset by strokeWidth, then the text on top. Colors are resolved
 * from resource IDs through the context, and the stroke width is converted from dp to pixels.
 */
package com.obvevel.commerce.view.selection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CircularTextView extends AppCompatTextView {
    public int _solidColor;
    public int strokeColor;
    public float strokeWidth;

   public int get_solidColor() {
        return this._solidColor;
    }

    public void set_solidColor(int solidColor) {
        this._solidColor = solidColor;
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(_solidColor);
        paint.setFlags(1);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(1);

        int size;
        int selectedViewHeight = this.getHeight();
        int selectedViewWidth = this.getWidth();
        // The side is the larger of width and height: an 80-by-120 view gives size 120, centre
        // (60, 60) and outer radius 60.
        if (selectedViewHeight <= selectedViewWidth) {
            size = selectedViewWidth;
        } else {
            size = selectedViewHeight;
        }

        this.setHeight(size);
        this.setWidth(size);

        int centerX = size / 2;   // X center
        int centerY = size / 2;   // Y center
        // Integer division runs before the float conversion, so an odd size of 101 gives radius
        // 50.0.
        float radis = size / 2;

        canvas.drawCircle((float) centerX, (float) centerY, radis, strokePaint);
        // The fill circle sits strokeWidth inside the ring: with strokeWidth 6 px and radius 60 it
        // has radius 54, which leaves a 6 px ring.
        canvas.drawCircle((float) centerX, (float) centerY, radis - strokeWidth, paint);
        // The superclass draws the text last, so it lies above both circles.
        super.draw(canvas);
    }

    public final void setSolidColorCircularTextView(int colorResourceId) {
        int color = ContextCompat.getColor(this.getContext(), colorResourceId);
        set_solidColor(color);
    }

    public final void setStrokeColorCircularTextView(int colorResourceId) {
        int color = ContextCompat.getColor(this.getContext(), colorResourceId);
        setStrokeColor(color);
    }

    public final void setStrokeWidth(int width) {
        float density = this.getContext().getResources().getDisplayMetrics().density;

        // width is in dp: at density 3.0, setStrokeWidth(2) stores 6.0 px.
        strokeWidth = (density * (float) width);
    }

    public CircularTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
