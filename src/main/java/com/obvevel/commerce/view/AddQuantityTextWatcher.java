/*
 * Turns each edit of an AddQuantitySelectView's quantity field into a view update and a listener
 * report. While the text is changing, onTextChanged resets a lone "0" to the view's minQty, and it
 * replaces a value above maxQty or unparseable text with maxQty. afterTextChanged then reports the
 * final text to the view's QuantityChangeListener, if one is set. Both callbacks read minQty and
 * maxQty from the view at call time.
 */
package com.obvevel.commerce.view;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class AddQuantityTextWatcher implements TextWatcher {
    public final AddQuantitySelectView quantitySelectView;

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        if (s == null || kotlin.text.StringsKt.isBlank(s)) {
            // Only an empty field with minQty 1 reports 0. For a null s, String.valueOf gives
            // "null" of length 4, and whitespace-only text has a nonzero length, so neither is
            // reported.
            if (this.quantitySelectView.minQty == 1 && String.valueOf(s).length() == 0) {
                AddQuantitySelectView.QuantityChangeListener qtyChangeListener = this.quantitySelectView.getQtyChangeListener();
                if (qtyChangeListener != null) {
                    qtyChangeListener.onQuantityChanged(0);
                }
            }
        } else if (kotlin.text.StringsKt.toIntOrNull(String.valueOf(s)) == null) {
            // Text beyond the int range is not reported.
        } else if (Integer.parseInt(String.valueOf(s)) == 0) {
            // A typed zero is reported as a quantity of one
            AddQuantitySelectView.QuantityChangeListener qtyChangeListener2 = this.quantitySelectView.getQtyChangeListener();
            if (qtyChangeListener2 != null) {
                qtyChangeListener2.onQuantityChanged(1);
            }
        } else {
            AddQuantitySelectView.QuantityChangeListener qtyChangeListener3 = this.quantitySelectView.getQtyChangeListener();
            if (qtyChangeListener3 != null) {
                qtyChangeListener3.onQuantityChanged(Integer.parseInt(String.valueOf(s)));
            }
        }
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // A one-character text is checked against "0" and the view is reset to minQty.
        if (String.valueOf(s).length() == 1 && kotlin.text.StringsKt.startsWith(String.valueOf(s), "0", false)) {
            AddQuantitySelectView addQuantitySelectView = this.quantitySelectView;
            addQuantitySelectView.setQuantity(addQuantitySelectView.minQty);
            return;
        }
        // Returns for blank text and for numbers up to maxQty. Anything else, such as "75" with
        // maxQty 50 or digits too long for an int, falls through and sets the quantity to maxQty.
        if ((s == null || kotlin.text.StringsKt.isBlank(s)) || (kotlin.text.StringsKt.toIntOrNull(s.toString()) != null && this.quantitySelectView.maxQty >= kotlin.text.StringsKt.toIntOrNull(s.toString()))) {
            return;
        }
        AddQuantitySelectView addQuantitySelectView2 = this.quantitySelectView;
        addQuantitySelectView2.setQuantity(addQuantitySelectView2.maxQty);
    }
    
    public AddQuantityTextWatcher(AddQuantitySelectView quantitySelectView) {
        this.quantitySelectView = quantitySelectView;
    }
}
