/*
 * Keeps a row's sellingPrice in step with its text field. Each edit is parsed, rounded by
 * roundToTwoDecimals and stored in the item at the holder's current adapter position. The row's
 * button state and validity for the whole adapter are then refreshed. Empty text, the literal text
 * null and text that does not parse all store 0.0.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvevel.commerce.utils.CommerceUtils;

import org.jetbrains.annotations.Nullable;

public final class SellingPriceTextWatcher implements TextWatcher {
    public final VariantDetailsAdapter.DetailsViewHolder holder;
    public final VariantDetailsAdapter adapter;

    public SellingPriceTextWatcher(VariantDetailsAdapter.DetailsViewHolder holder, VariantDetailsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // String.valueOf turns a null Editable into the text null, which the next check treats the
        // same as empty.
        String text = String.valueOf(editable);
        if (!(text.length() > 0) || ch.qos.logback.core.net.ssl.f.g(text, "null")) {
            holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).sellingPrice = 0.0;
        } else {
            try {
                // Accepts any Double.parseDouble syntax, so 2e2 parses as 200.0. Text such as a
                // lone dot throws and is caught below.
                holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).sellingPrice = CommerceUtils.instance.roundToTwoDecimals(Double.parseDouble(text));
            } catch (NumberFormatException e) {
                holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).sellingPrice = 0.0;
            }
        }
        // Runs after the write, so the button state sees the new selling price.
        holder.updateButtonState();
        VariantDetailsAdapter.ValidationListener validationListener = adapter.validationListener;
        if (validationListener != null) {
            // Validity is worked out again over all items, so a change to one row can make the
            // whole list valid or invalid.
            validationListener.onValidityChanged(adapter.allValid());
        }
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
