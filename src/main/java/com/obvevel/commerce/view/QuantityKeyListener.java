/*
 * Commits a typed quantity when Enter is pressed in a QuantitySelectView's input. On key-down it
 * hides the soft keyboard, clears the input's focus and hands off to
 * QuantitySelectView.commitQuantity; other keys pass through to the input.
 */
package com.obvevel.commerce.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.jetbrains.annotations.Nullable;

public final class QuantityKeyListener implements View.OnKeyListener {
    public final QuantitySelectView quantityView;

    public QuantityKeyListener(QuantitySelectView quantitySelectView) {
        this.quantityView = quantitySelectView;
    }

    @Override
    public final boolean onKey(@Nullable View view, int keyCode, @Nullable KeyEvent keyEvent) {
        // 66 is the Enter key.
        if (!(keyEvent != null && keyEvent.getKeyCode() == 66)) {
            // False lets ordinary keys such as digits reach the input.
            return false;
        }
        // Enter's up event is consumed too, so one press commits once.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) this.quantityView.getContext().getSystemService("input_method");
        View inputView = this.quantityView.quantityInput;
        if (inputView == null) {
            inputView = null;
        }
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        // Focus is cleared before the commit, so the commit runs with the input already unfocused.
        View focusView = this.quantityView.quantityInput;
        (focusView != null ? focusView : null).clearFocus();
        QuantitySelectView.commitQuantity(this.quantityView);
        return true;
    }
}
