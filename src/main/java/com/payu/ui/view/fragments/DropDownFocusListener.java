package com.payu.ui.view.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.obvevel.commerce.view.selection.InstantAutoCompleteTextView;

public final class DropDownFocusListener implements View.OnFocusChangeListener {
    public final int a;
    public final Object b;

    public DropDownFocusListener(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.a) {
            case 0:
            case 1:
            case 2:
                // These went with their callers: the SDK screen behind 0 is not in the tree, and
                // the set-colour sheet (1) and the PAN scan screen (2) now handle focus in their
                // own listeners.
                return;
            default:
                // ProductSpinner's item input.
                InstantAutoCompleteTextView textView = (InstantAutoCompleteTextView) this.b;
                if (hasFocus) {
                    textView.setHint((CharSequence) null);
                    new Handler(Looper.getMainLooper()).postDelayed(textView::showDropDown, 400L);
                    return;
                }
                CharSequence text = textView.getText();
                if (text == null || text.length() == 0) {
                    textView.setHint("--Select--");
                    return;
                }
                return;
        }
    }
}
