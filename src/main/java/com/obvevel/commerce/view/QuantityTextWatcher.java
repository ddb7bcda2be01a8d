package com.obvevel.commerce.view;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

/**
 * Reports quantity edits to quantityView's listeners and replaces text above a set maxQty with maxQty.
 */
public final class QuantityTextWatcher implements TextWatcher {
    public final QuantitySelectView quantityView;

    public QuantityTextWatcher(QuantitySelectView quantitySelectView) {
        this.quantityView = quantitySelectView;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // onEmptyQuantity fires on every change, not only when the text is empty, and before the
        // quantity listener.
        QuantitySelectView.EmptyQuantityListener emptyQuantity = this.quantityView.getEmptyQuantity();
        if (emptyQuantity != null) {
            emptyQuantity.onEmptyQuantity();
        }
        if (editable != null && !kotlin.text.StringsKt.isBlank(editable)) {
            QuantitySelectView.QtyChangeListener qtyChangeListener = this.quantityView.getQtyChangeListener();
            if (qtyChangeListener != null) {
                // Text that is not a decimal int, such as a value above 2147483647, is not
                // reported.
                Integer qty = kotlin.text.StringsKt.toIntOrNull(String.valueOf(editable));
                if (qty != null) {
                    qtyChangeListener.onQtyChanged(qty);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
        // A typed zero is reset to minQty; a minQty of 0 already allows it.
        if (String.valueOf(charSequence).length() == 1 && kotlin.text.StringsKt.startsWith(String.valueOf(charSequence), "0", false) && this.quantityView.minQty > 0) {
            QuantitySelectView quantitySelectView = this.quantityView;
            quantitySelectView.setQuantity(quantitySelectView.minQty);
        } else {
            // A maxQty of 0 (cleared by reset) caps nothing, as in commitQuantity.
            if ((charSequence == null || kotlin.text.StringsKt.isBlank(charSequence)) || this.quantityView.maxQty == 0 || (kotlin.text.StringsKt.toIntOrNull(charSequence.toString()) != null && this.quantityView.maxQty >= kotlin.text.StringsKt.toIntOrNull(charSequence.toString()))) {
                return;
            }
            // Example: with maxQty 10, text "25" sets the quantity to 10.
            QuantitySelectView quantitySelectView2 = this.quantityView;
            quantitySelectView2.setQuantity(quantitySelectView2.maxQty);
        }
    }
}
