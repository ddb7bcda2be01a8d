/*
 * Draws a text label followed by a switch in one vertically centred row, built once by
 * inflateViews. The checked field holds the state, and updateViews copies it to the switch, so
 * setChecked keeps the two in step without calling checkChangeListener. The switch takes no clicks
 * or focus of its own, so every tap goes to the row's click listener.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A labelled on/off row (label from android:text). A tap anywhere toggles it and reports the new
 * state (ViewClickDispatcher 15).
 */
public final class MySwitchButton extends LinearLayout {
    /**
     * Writing this field directly leaves the switch unchanged until updateViews runs.
     */
    public boolean checked;
    @Nullable
    public OnCheckChangeListener checkChangeListener;
    @Nullable
    private CharSequence label;
    @Nullable
    private AppCompatTextView labelText;
    @Nullable
    private SwitchCompat switchView;

    public MySwitchButton(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // A one-attribute array, so index 0 is android:text; recycle returns the TypedArray
            // for reuse.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            label = ta.getText(0);
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflateViews();
        updateViews();
        setOnClickListener(new ViewClickDispatcher(this, 15));
    }

    /** Builds the label and switch once; later calls keep them. */
    public void inflateViews() {
        if (switchView != null) {
            return;
        }
        labelText = new AppCompatTextView(getContext());
        labelText.setText(label);
        switchView = new SwitchCompat(getContext());
        // Otherwise the switch would handle taps on itself instead of passing them to the row.
        switchView.setClickable(false);
        switchView.setFocusable(false);
        addView(labelText);
        addView(switchView);
    }

    public void updateViews() {
        if (switchView != null) {
            switchView.setChecked(checked);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateViews();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckChangeListener(@Nullable OnCheckChangeListener listener) {
        this.checkChangeListener = listener;
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(@NotNull MySwitchButton view, boolean value);
    }
}
