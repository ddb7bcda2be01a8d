package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the MOQ of the item in the holder's row in sync with its text field.
 */
public final class ItemQuantityWatcher implements TextWatcher {
    public final SetVariantDetailsAdapter adapter;
    public final SetVariantDetailsAdapter.VariantViewHolder holder;

    public ItemQuantityWatcher(SetVariantDetailsAdapter adapter, SetVariantDetailsAdapter.VariantViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        SetVariantDetailsAdapter.validatePrices(adapter, holder);
        // When this check fails, neither the MOQ nor the holder is updated, but validity is
        // still reported.
        if (!kotlin.text.StringsKt.startsWith(String.valueOf(editable), "0", false)) {
            // A null Editable becomes the text "null" through String.valueOf.
            String text = String.valueOf(editable);
            // empty input or the text "null" counts as zero
            if (text.length() != 0 && !ch.qos.logback.core.net.ssl.f.g(text, "null")) {
                // The text must parse as an int; input such as "12a" or a value above 2147483647
                // makes parseInt throw.
                adapter.items.get(holder.getAbsoluteAdapterPosition()).moq = Integer.parseInt(text);
            } else {
                adapter.items.get(holder.getAbsoluteAdapterPosition()).moq = 0;
            }
            holder.onItemChanged();
        }
        if (adapter.changeListener != null) {
            adapter.changeListener.onExpandToggled(adapter.allRowsValid());
        }
    }
}
