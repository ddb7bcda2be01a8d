/*
 * Shows one colour as a row: a ColorRectangleView swatch, the name filling the middle, and a check
 * box at the end. The whole row takes the click, and the check box only shows state. setColor and
 * setCode each repaint the swatch with the current value of the other, so they may be called in
 * either order.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A checkable colour row: swatch, colour name and a check box. A tap toggles it and reports the
 * new state (SwitchingClickListener 24).
 */
public final class ColorSelectView extends LinearLayout {
    /**
     * Mirrors the check box. Writing the field directly leaves the box as it was, while setChecked
     * updates both.
     */
    public boolean checked;
    @Nullable
    public OnCheckChangeListener checkChangeListener;
    private final ColorRectangleView swatch;
    private final AppCompatTextView nameText;
    private final AppCompatCheckBox checkBox;
    /**
     * Starts empty so that setCode called before setColor still has a name to pass to the swatch.
     */
    private String colorName = "";
    @Nullable
    private String colorCode;

    public ColorSelectView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        swatch = new ColorRectangleView(context, null);
        nameText = new AppCompatTextView(context);
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        nameText.setPadding(gap, 0, gap, 0);
        checkBox = new AppCompatCheckBox(context);
        // The box takes neither clicks nor focus, so taps land on the row's listener and the box
        // changes only through setChecked.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(swatch);
        // Zero width with weight 1 lets the name take the leftover width, keeping the check box at
        // the right edge.
        addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(checkBox);
        setOnClickListener(new SwitchingClickListener(this, 24));
    }

    public void setColor(@NotNull String colorName) {
        this.colorName = colorName;
        nameText.setText(colorName);
        swatch.setColor(colorName, colorCode);
    }

    public void setCode(@Nullable String colorCode) {
        this.colorCode = colorCode;
        // A null or empty code makes the swatch fall back to the colour name.
        swatch.setColor(colorName, colorCode);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCheckChangeListener(@Nullable OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(@NotNull ColorSelectView view, boolean isChecked);
    }
}
