/*
 * Reports edits of the search bar's input field to a CustomQuantitySelection's
 * OnQtyChangeListener, compared against its baseQuantity. A number different from baseQuantity is
 * passed on as is, and the same number is reported as -1. Text that fails to parse lands in the
 * catch and is also reported as -1. Unless singleUpdate is set, the cursor is then moved to the
 * end of the text.
 */
package com.obvevel.commerce.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvevel.commerce.databinding.SearchBarBinding;

import org.jetbrains.annotations.Nullable;

public final class CustomQuantityTextWatcher implements TextWatcher {
    public final CustomQuantitySelection quantitySelection;
    public final com.obvevel.commerce.databinding.SearchBarBinding binding;

    @Override
    public void afterTextChanged(@Nullable Editable s) {
        try {
            // The text is parsed with Integer.parseInt. A null s (which String.valueOf turns into
            // "null"), an empty field, letters and digits beyond the int range all throw and go to
            // the catch. For example, with baseQuantity 5, "8" reports 8 and "5" reports -1.
            if (!String.valueOf(s).isEmpty() && this.quantitySelection.baseQuantity != Integer.parseInt(String.valueOf(s))) {
                CustomQuantitySelection.OnQtyChangeListener qtyChangeListener3 = this.quantitySelection.getQtyChangeListener();
                if (qtyChangeListener3 != null) {
                    qtyChangeListener3.onQtyChanged(Integer.parseInt(String.valueOf(s)));
                }
            } else if (String.valueOf(s).isEmpty() && this.quantitySelection.baseQuantity != Integer.parseInt(String.valueOf(s))) {
                CustomQuantitySelection.OnQtyChangeListener qtyChangeListener = this.quantitySelection.getQtyChangeListener();
                if (qtyChangeListener != null) {
                    qtyChangeListener.onQtyChanged(0);
                }
            } else if (!String.valueOf(s).isEmpty() && this.quantitySelection.baseQuantity == Integer.parseInt(String.valueOf(s))) {
                CustomQuantitySelection.OnQtyChangeListener qtyChangeListener2 = this.quantitySelection.getQtyChangeListener();
                if (qtyChangeListener2 != null) {
                    qtyChangeListener2.onQtyChanged(-1);
                }
            }
            if (!this.quantitySelection.singleUpdate) {
                // Setting the selection to the text length puts the cursor after the last
                // character. This step is skipped when parsing threw, since control jumps straight
                // to the catch.
                this.binding.inputField.setSelection(String.valueOf(s).length());
            }
        } catch (NumberFormatException e) {
            // Input that is not a number is reported as -1
            CustomQuantitySelection.OnQtyChangeListener qtyChangeListener4 = this.quantitySelection.getQtyChangeListener();
            if (qtyChangeListener4 != null) {
                qtyChangeListener4.onQtyChanged(-1);
            }
        }
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

    public CustomQuantityTextWatcher(CustomQuantitySelection selection, com.obvevel.commerce.databinding.SearchBarBinding view) {
        quantitySelection = selection;
        this.binding = view;
    }
}
