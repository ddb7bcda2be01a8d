package com.obvevel.commerce.utils;

import android.view.View;

public final class AutoFitTextureView extends android.view.TextureView {
    public int ratioWidth = 0;
    public int ratioHeight = 0;
    
    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    public final void setAspectRatio(int width, int height) {
        // Zero is accepted and disables the ratio; onMeasure then keeps the size from the measure
        // spec.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }
    
    @java.lang.Override()
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int ratioWidth = this.ratioWidth;
        // A zero in either part disables the ratio, which also avoids dividing by zero below.
        if (ratioWidth != 0) {
            int ratioHeight = this.ratioHeight;
            if (ratioHeight != 0) {
                // Fits the largest box of the ratio inside the spec. For a 4:3 ratio and a
                // 1000x1000 spec, 1000 < 1333, so the size is 1000x750. Integer division
                // truncates.
                if (width < height * ratioWidth / ratioHeight) {
                    setMeasuredDimension(width, ratioHeight * width / ratioWidth);
                    return;
                }
                setMeasuredDimension(ratioWidth * height / ratioHeight, height);
                return;
            }
        }
        setMeasuredDimension(width, height);
    }
    
    public AutoFitTextureView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
