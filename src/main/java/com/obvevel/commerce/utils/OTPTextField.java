/*
 * Text field for a fixed-length numeric code, drawn as a row of underlines with one character
 * centred above each. The constructor builds a line paint and a state-to-color table, then
 * setUpAttributes reads the code length from styled attributes and converts spacing, stroke width
 * and baseline offset to pixels using the screen density. setMaxLength keeps boxCount equal to
 * maxLength and installs the digit and length filters. onDraw spreads boxCount lines across the
 * padded width and colors each one by focus, highlighting the box where the next digit goes.
 */
package com.obvevel.commerce.utils;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.VariantClickAction;

public final class OTPTextField extends com.google.android.material.textfield.TextInputEditText {
    public static final int UNSET = 0;
    @org.jetbrains.annotations.Nullable()
    public android.util.AttributeSet attributes;
    /**
     * In dp until setUpAttributes multiplies it by density. A negative value makes onDraw use gaps
     * as wide as the boxes.
     */
    public float boxSpacing = 24.0F;
    /**
     * Float copy of maxLength used by onDraw's arithmetic; every place that sets maxLength also
     * sets this.
     */
    public float boxCount = 4.0F;
    /**
     * Distance the text baseline sits above each line, converted to pixels in setUpAttributes.
     */
    public float textBaselineOffset = 8.0F;
    public int maxLength = 4;
    public float strokeWidth = 1.0F;
    @org.jetbrains.annotations.NotNull()
    public android.graphics.Paint linePaint;
    /**
     * ColorStateList returns the color of the first row whose states match, in this order:
     * selected, focused, not focused.
     */
    @org.jetbrains.annotations.NotNull()
    public int[][] stateColorStates;
    @org.jetbrains.annotations.NotNull()
    public final com.obvevel.commerce.utils.DigitsInputFilter inputFilter;
    @org.jetbrains.annotations.NotNull()
    public int[] stateColors;
    @org.jetbrains.annotations.NotNull()
    public android.content.res.ColorStateList colorStateList;
    
    public OTPTextField(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.editTextStyle);
    }
    
    public OTPTextField(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.attributes = attributeSet;
        linePaint = new Paint(getPaint());
        stateColorStates = new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_focused},
                {-android.R.attr.state_focused}};
        inputFilter = DigitsInputFilter.INSTANCE;
        // Parallel to stateColorStates: the theme's colorPrimaryDark for the selected row, then
        // two fixed colors for the focused and unfocused rows.
        stateColors = new int[]{getPrimaryColor(), -16777216, -7829368};
        colorStateList = new ColorStateList(stateColorStates, stateColors);
        // Must run after linePaint is built, because setUpAttributes sets the paint's stroke width
        // and color.
        setUpAttributes(this.attributes);
    }
    
    private final void setUpAttributes(android.util.AttributeSet attrs) {
        TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.OTPTextField, 0, 0);
        // Attribute index 0 gives the code length, defaulting to 8. Going through setMaxLength
        // also installs the input filters and sets boxCount.
        setMaxLength(array.getInt(0, 8));
        float density = getContext().getResources().getDisplayMetrics().density;
        // Scales the field itself, so for example 1 dp at density 3 becomes a 3 px stroke on the
        // paint.
        float scaledStrokeWidth = this.strokeWidth *= density;
        linePaint.setStrokeWidth(scaledStrokeWidth);
        linePaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        // Resource 0 removes the background, so only the drawn underlines show.
        setBackgroundResource(0);
        requestFocus();
        setCursorVisible(true);
        setTextColor(ContextCompat.getColor(getContext(), R.color.grey60));
        boxSpacing *= density;
        textBaselineOffset *= density;
        boxCount = maxLength;
        // Goes through super because this class's own setOnClickListener override discards every
        // listener.
        super.setOnClickListener(VariantClickAction.OTP_FIELD_CLICK);
        array.recycle();
    }
    
    private final int getPrimaryColor() {
        TypedValue value = new TypedValue();
        // Resolves colorPrimaryDark, following references, so value.data holds the final color.
        getContext().getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true);
        return value.data;
    }
    
    public final int getMaxLength() {
        return maxLength;
    }
    
    public final void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        boxCount = maxLength;
        // Replaces any existing filters with the digit filter followed by a cap of maxLength
        // characters.
        setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(maxLength)});
        invalidate();
    }
    
    @java.lang.Override()
    public final void onDraw(@org.jetbrains.annotations.NotNull()
    android.graphics.Canvas canvas) {
        // Box width comes from the padded width. With spacing >= 0 it is (width -
        // (n-1)*spacing)/n, e.g. 300 px, 4 boxes and 72 px gap gives (300-216)/4 = 21 px. With
        // negative spacing it is width/(2n-1), e.g. 300/7 ≈ 42.9 px.
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        float boxSpacing = this.boxSpacing;
        float boxWidth;
        if (boxSpacing < 0.0F) {
            boxWidth = availableWidth / (this.boxCount * 2 - 1);
        } else {
            float boxCount = this.boxCount;
            boxWidth = (availableWidth - (boxCount - 1) * boxSpacing) / boxCount;
        }
        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText();
        int length;
        if (text != null) {
            length = text.length();
        } else {
            length = 0;
        }
        // Per-character widths are measured once, so each character can be centred in its box.
        float[] textWidths = new float[length];
        getPaint().getTextWidths(getText(), 0, length, textWidths);
        int count = (int) this.boxCount;
        for (int index = 0; index < count; index++) {
            // The box at index == text length is where the next digit will go; while the field is
            // focused it gets the selected color instead of the focused one.
            boolean isCurrent = index == length;
            if (isFocused()) {
                linePaint.setColor(getColorForStates(android.R.attr.state_focused));
                if (isCurrent) {
                    linePaint.setColor(getColorForStates(android.R.attr.state_selected));
                }
            } else {
                linePaint.setColor(getColorForStates(-android.R.attr.state_focused));
            }
            float lineStart = startX;
            float lineY = bottom;
            canvas.drawLine(lineStart, lineY, lineStart + boxWidth, lineY, linePaint);
            if (getText().length() > index) {
                float half = 2;
                // Draws one character at startX + boxWidth/2 - charWidth/2, so it is centred over
                // its line, and textBaselineOffset above the line.
                canvas.drawText(String.valueOf(getText()), index, index + 1,
                        boxWidth / half + startX - textWidths[index] / half, bottom - textBaselineOffset, getPaint());
            }
            // Negative spacing means boxes are separated by one box width
            float spacing = this.boxSpacing;
            // The next box starts at startX + boxWidth + spacing, or at 2*startX + 2*boxWidth when
            // spacing is negative. The result is truncated to int, e.g. startX 0, width 21,
            // spacing 72 gives 93.
            float advance;
            if (spacing < 0.0F) {
                spacing = startX;
                advance = 2 * boxWidth;
            } else {
                advance = startX + boxWidth;
            }
            startX = (int) (advance + spacing);
        }
    }
    
    public static void onTextFieldClick(View view) {
        setUpAttributes$lambda$1(view);
    }
    
    private static final void setUpAttributes$lambda$1(View view) {
    }
    
    /**
     * Any state set that matches no row falls back to the fixed default color given here.
     */
    public final int getColorForStates(int... states) {
        return colorStateList.getColorForState(states, -7829368);
    }
    
    @java.lang.Override()
    public void setCustomSelectionActionModeCallback(@org.jetbrains.annotations.Nullable()
    android.view.ActionMode.Callback actionModeCallback) {
        // Always throws, so no custom selection action mode can be installed on this field.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }
    
    /**
     * Intentionally empty, so callers cannot replace the click listener that setUpAttributes
     * installed through super.
     */
    @java.lang.Override()
    public void setOnClickListener(@org.jetbrains.annotations.Nullable()
    android.view.View.OnClickListener l) {
    }
}
