/*
 * Reapplies MyUnderLineTextView's underline after every text change; only afterTextChanged does
 * anything.
 */
package com.obvevel.commerce.view;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class UnderLineTextWatcher implements TextWatcher {
    public final MyUnderLineTextView textView;

    public UnderLineTextWatcher(MyUnderLineTextView myUnderLineTextView) {
        this.textView = myUnderLineTextView;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        MyUnderLineTextView textView = this.textView;
        // While isUnderlining is set the change is skipped, so a text change made in that state
        // does not call applyUnderline again.
        if (textView.isUnderlining) {
            return;
        }
        textView.applyUnderline();
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
