/*
 * Only afterTextChanged does work; the other two TextWatcher callbacks are empty. On each edit it
 * first runs the adapter's price validation for the holder, then stores the text, calls
 * onItemChanged and, when changeListener is set, passes allRowsValid to onExpandToggled.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the EAN of the item in the holder's row in sync with its text field.
 */
public final class ItemNameWatcher implements TextWatcher {
    public final SetVariantDetailsAdapter adapter;
    public final SetVariantDetailsAdapter.VariantViewHolder holder;

    public ItemNameWatcher(SetVariantDetailsAdapter adapter, SetVariantDetailsAdapter.VariantViewHolder holder) {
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
        // The position is read at edit time, so it follows the row if it has moved; String.valueOf
        // stores the text "null" for a null Editable.
        adapter.items.get(holder.getAbsoluteAdapterPosition()).eanNumber = String.valueOf(editable);
        holder.onItemChanged();
        if (adapter.changeListener != null) {
            adapter.changeListener.onExpandToggled(adapter.allRowsValid());
        }
    }
}
