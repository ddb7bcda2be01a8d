/*
 * Auto-complete field that filters on any input, empty text included. On gaining focus it filters
 * the current text and, 400 ms later, runs an androidx.activity.ShowDropDownRunnable for itself on
 * the main thread.
 */
package com.obvevel.commerce.view.selection;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InstantAutoCompleteTextView extends AppCompatAutoCompleteTextView {
   public static final int DEFAULT_VALUE = 0;

    @Override
    public boolean enoughToFilter() {
        // Returning true removes the minimum-length threshold, so even empty text triggers
        // filtering.
        return true;
    }

    @Override
    public void performFiltering(@Nullable CharSequence text, int keyCode) {
        // Null text empties the field, and filtering then goes on with the original null argument.
        if (text == null) {
            this.setText("");
        }

        super.performFiltering(text, keyCode);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            this.performFiltering(this.getText(), 0);

            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new androidx.activity.ShowDropDownRunnable(this, 19), 400L);

        }

    }

    public InstantAutoCompleteTextView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
    }
}
