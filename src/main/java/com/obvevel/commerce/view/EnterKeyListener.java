package com.obvevel.commerce.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.jetbrains.annotations.Nullable;

/**
 * Key listener for the quantity field. 66 is KeyEvent.KEYCODE_ENTER. Both the down and the up event
 * of one press are consumed, but only the up event reaches the commit.
 */
public final class EnterKeyListener implements View.OnKeyListener {
    public final AddQuantitySelectView quantitySelectView;

    /* On enter: hide the keyboard, drop focus and apply the typed quantity */
    @Override
    public final boolean onKey(@Nullable View v, int keyCode, @Nullable KeyEvent event) {
        boolean isEnter;
        if (event != null) {
            if (event.getKeyCode() == 66) {
                isEnter = true;
            } else {
                isEnter = false;
            }

            if (isEnter) {
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }

                // "input_method" is Context.INPUT_METHOD_SERVICE.
                InputMethodManager imm = (InputMethodManager) this.quantitySelectView.getContext()
                        .getSystemService("input_method");
                View etBudgetAmount = this.quantitySelectView.quantityEditText;
                imm.hideSoftInputFromWindow(etBudgetAmount.getWindowToken(), 0);
                etBudgetAmount = this.quantitySelectView.quantityEditText;
                etBudgetAmount.clearFocus();
                AddQuantitySelectView.commitQuantity(quantitySelectView);
                // Returning true consumes Enter so the field does no default handling; other keys
                // return false and pass through.
                return true;
            }
        }

        return false;
    }

    public EnterKeyListener(final AddQuantitySelectView quantitySelectView) {
        this.quantitySelectView = quantitySelectView;
    }
}
