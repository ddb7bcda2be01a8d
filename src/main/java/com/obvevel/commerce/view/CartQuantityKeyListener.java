/*
 * Commits a typed cart quantity when Enter is pressed in a QuantitySelectViewForCart's edit text.
 * On key-down it hides the soft keyboard, reads and bounds the number, reports it to the view's
 * QtyChangeListener, writes it back to the field and drops focus. Other keys are left to the edit
 * text.
 */
package com.obvevel.commerce.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import org.jetbrains.annotations.Nullable;

public final class CartQuantityKeyListener implements View.OnKeyListener {
    public final QuantitySelectViewForCart cartQuantityView;

    public CartQuantityKeyListener(QuantitySelectViewForCart quantitySelectViewForCart) {
        this.cartQuantityView = quantitySelectViewForCart;
    }

    @Override
    public final boolean onKey(@Nullable View view, int keyCode, @Nullable KeyEvent keyEvent) {
        // 66 is the Enter key.
        if (!(keyEvent != null && keyEvent.getKeyCode() == 66)) {
            // Returning false lets non-Enter keys, such as digits, reach the edit text as usual.
            return false;
        }
        // Enter's up event is consumed too, so one press commits once.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) this.cartQuantityView.getContext().getSystemService("input_method");
        View inputView = this.cartQuantityView.quantityEditText;
        if (inputView == null) {
            inputView = null;
        }
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        AppCompatEditText appCompatEditText = this.cartQuantityView.quantityEditText;
        if (appCompatEditText == null) {
            appCompatEditText = null;
        }
        // Text that is not a decimal int falls back to minQty, including an empty field or a
        // number beyond int range.
        Integer parsed = kotlin.text.StringsKt.toIntOrNull(String.valueOf(appCompatEditText.getText()));
        int quantity;
        if (parsed != null) {
            quantity = parsed;
        } else {
            quantity = this.cartQuantityView.minQty;
        }
        int minQty = this.cartQuantityView.minQty;
        // Only a lower bound applies here: with minQty 1, "0" or "-4" becomes 1, while "250" stays
        // 250.
        if (quantity < minQty) {
            quantity = minQty;
        }
        // The listener hears the bounded value before the field is rewritten with it.
        QuantitySelectViewForCart.QtyChangeListener qtyChangeListener = this.cartQuantityView.getQtyChangeListener();
        if (qtyChangeListener != null) {
            qtyChangeListener.onQuantityChanged(quantity);
        }
        this.cartQuantityView.updateQuantityText(quantity);
        View listenerView = this.cartQuantityView.quantityEditText;
        if (listenerView == null) {
            listenerView = null;
        }
        // The focus-change listener is removed before clearFocus, so losing focus here does not
        // run it.
        listenerView.setOnFocusChangeListener(null);
        View focusView = this.cartQuantityView.quantityEditText;
        (focusView != null ? focusView : null).clearFocus();
        return true;
    }
}
