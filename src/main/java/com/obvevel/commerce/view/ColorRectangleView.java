package com.obvevel.commerce.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A rectangle that shows a colour swatch, from a hex code when one is given and otherwise from the
 * colour name (api.model.catalog.generic.Color). ColorBackgrounds paints the same swatch on any
 * view.
 */
public final class ColorRectangleView extends View {
    @NotNull
    public static final ColorBackgrounds Companion = new ColorBackgrounds();
    @NotNull
    public static final ColorBackgrounds backgroundHelper = Companion;

    @Nullable
    private String label;
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorRectangleView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Text shown beside the swatch, e.g. "Red (10)"; null or empty shows the swatch alone. */
    public void setLabel(@Nullable String label) {
        this.label = label == null || label.isEmpty() ? null : label;
        requestLayout();
        invalidate();
    }

    public void setColor(@NotNull String colorName, @Nullable String colorCode) {
        if (colorCode != null && colorCode.length() > 0) {
            ColorBackgrounds.applyHexBackground(colorName, colorCode, this);
        } else {
            ColorBackgrounds.applyColorBackground(colorName, this);
        }
    }

    /** Java form of setColor(colorName, colorCode = null): bit 2 of mask leaves the code out. */
    public static void setColor(ColorRectangleView view, String colorName, String colorCode, int mask, Object unused) {
        view.setColor(colorName, (mask & 2) != 0 ? null : colorCode);
    }

    public static void setColor(ColorRectangleView view, String colorName, String colorCode, Object extra, int mask, Object unused) {
        setColor(view, colorName, colorCode, mask, unused);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int width = label == null ? size : size + size / 3 + (int) Math.ceil(labelPaint.measureText(label));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public void draw(Canvas canvas) {
        if (label == null) {
            super.draw(canvas);
            return;
        }
        // The background is the swatch: it is clipped to a square at the start, the label follows.
        int size = getHeight();
        canvas.save();
        canvas.clipRect(0, 0, size, size);
        super.draw(canvas);
        canvas.restore();
        float baseline = (size - labelPaint.descent() - labelPaint.ascent()) / 2;
        canvas.drawText(label, size + size / 3f, baseline, labelPaint);
    }

    public static final class ColorBackgrounds {
        /** Multi-coloured, metallic and transparent get their pictures; other names their colour. */
        public static void applyColorBackground(@Nullable String colorName, @NotNull View view) {
            if (colorName == null) {
                return;
            }
            switch (colorName) {
                case com.obvevel.commerce.api.model.catalog.generic.Color.MULTICOLOUR:
                    view.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
                    return;
                case "Metallic":
                    view.setBackgroundResource(R.drawable.ic_rectangle_metalic);
                    return;
                case com.obvevel.commerce.api.model.catalog.generic.Color.TRANSPARENT:
                    view.setBackgroundResource(R.drawable.ic_rectangle_transparent);
                    return;
                default:
                    int colorRes = com.obvevel.commerce.api.model.catalog.generic.Color.INSTANCE.getColor(colorName);
                    paint(view, ContextCompat.getColor(view.getContext(), colorRes));
            }
        }

        /** An unparseable code falls back to the colour name. */
        public static void applyHexBackground(@NotNull String colorName, @NotNull String colorCode, @NotNull View view) {
            if (colorCode.equals(com.obvevel.commerce.api.model.catalog.generic.Color.MULTICOLOUR_CODE)) {
                view.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
            } else if (colorCode.equals(com.obvevel.commerce.api.model.catalog.generic.Color.TRANSPARENT_CODE)) {
                view.setBackgroundResource(R.drawable.ic_rectangle_transparent);
            } else {
                try {
                    paint(view, Color.parseColor(colorCode));
                } catch (IllegalArgumentException e) {
                    applyColorBackground(colorName, view);
                }
            }
        }

        private static void paint(View view, int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
            // The grey edge keeps white and light swatches visible on a white page.
            drawable.setStroke(1, Color.GRAY);
            view.setBackground(drawable);
        }
    }
}
