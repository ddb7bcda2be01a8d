/*
 * Watches the quantity field of a SelectVariantBottomSheetQuantitySelectView, keeps its increment
 * and decrement buttons in step with the typed value, and commits the input once typing pauses.
 * onTextChanged cancels the pending commit runnable and updates the buttons. afterTextChanged
 * stores a fresh commit runnable on the view, reports the parsed quantity and posts that runnable
 * on the view's click-delay handler. Because each edit cancels the previous post before posting
 * anew, the delayed commit fires only for an edit not followed by another within the delay.
 */
package com.obvevel.commerce.view;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class SelectVariantTextWatcher implements TextWatcher {
    public final SelectVariantBottomSheetQuantitySelectView quantitySelectView;

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        this.quantitySelectView.setInputFinishedRunnable(() -> SelectVariantBottomSheetQuantitySelectView.commitInput(quantitySelectView));
        if (s != null && !kotlin.text.StringsKt.isBlank(s)) {
            SelectVariantBottomSheetQuantitySelectView.QtyChangeListener qtyChangeListener = this.quantitySelectView.getQtyChangeListener();
            // Text beyond the int range is not reported.
            Integer qty = kotlin.text.StringsKt.toIntOrNull(String.valueOf(s));
            if (qtyChangeListener != null && qty != null) {
                qtyChangeListener.onQuantityChanged(qty);
            }
        }
        // Runs the input-finished action once typing has paused for two seconds
        Runnable inputFinishedRunnable = this.quantitySelectView.getInputFinishedRunnable();
        if (inputFinishedRunnable != null) {
            this.quantitySelectView.getClickDelayHandler().postDelayed(inputFinishedRunnable, 2000L);
        }
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        Runnable inputFinishedRunnable = this.quantitySelectView.getInputFinishedRunnable();
        if (inputFinishedRunnable != null) {
            this.quantitySelectView.getClickDelayHandler().removeCallbacks(inputFinishedRunnable);
        }
        if (s == null || kotlin.text.StringsKt.isBlank(s) || kotlin.text.StringsKt.toIntOrNull(String.valueOf(s)) == null) {
            return;
        }
        // For example, with minQuantity 1 and maxQuantity 10, "5" enables both buttons, "1"
        // disables decrement and "10" disables increment. A value at one bound leaves the other
        // button as it was, and when min equals max both buttons are disabled.
        if (Integer.parseInt(String.valueOf(s)) != this.quantitySelectView.minQuantity
                && Integer.parseInt(String.valueOf(s)) != this.quantitySelectView.maxQuantity) {
            this.quantitySelectView.enableDecrementButton();
            this.quantitySelectView.enableIncrementButton();
        }
        if (Integer.parseInt(String.valueOf(s)) == this.quantitySelectView.minQuantity) {
            this.quantitySelectView.disableDecrementButton();
        }
        if (Integer.parseInt(String.valueOf(s)) == this.quantitySelectView.maxQuantity) {
            this.quantitySelectView.disableIncrementButton();
        }
    }

    public SelectVariantTextWatcher(SelectVariantBottomSheetQuantitySelectView quantitySelectView) {
        this.quantitySelectView = quantitySelectView;
    }
}
