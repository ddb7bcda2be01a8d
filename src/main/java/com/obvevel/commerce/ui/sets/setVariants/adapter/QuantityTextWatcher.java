/*
 * Keeps a row's moq in step with its text field. Empty text or the literal text null stores 0.
 * Otherwise the parsed integer is stored in the item at the holder's current adapter position. The
 * row's button state and validity for the whole adapter are then refreshed.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class QuantityTextWatcher implements TextWatcher {
    public final VariantDetailsAdapter.DetailsViewHolder holder;
    public final VariantDetailsAdapter adapter;

    public QuantityTextWatcher(VariantDetailsAdapter.DetailsViewHolder holder, VariantDetailsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // A null Editable becomes the text null here, which falls into the branch that stores 0.
        String text = String.valueOf(editable);
        if (!(text.length() == 0) && !ch.qos.logback.core.net.ssl.f.g(text, "null")) {
            // For example, typing 012 stores 12.
            holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).moq = Integer.parseInt(text);
        } else {
            holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).moq = 0;
        }
        // Runs after moq is written, so the button state reflects the new quantity.
        holder.updateButtonState();
        VariantDetailsAdapter.ValidationListener validationListener = adapter.validationListener;
        if (validationListener != null) {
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
