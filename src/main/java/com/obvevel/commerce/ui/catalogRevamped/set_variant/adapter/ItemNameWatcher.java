package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the EAN of the item in the holder's row in sync with its text field.
 */
public final class ItemNameWatcher implements TextWatcher {
    public final SetVariantAdapter2 adapter;
    public final SetVariantAdapter2.VariantViewHolder holder;

    public ItemNameWatcher(SetVariantAdapter2 adapter, SetVariantAdapter2.VariantViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(@Nullable CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
        SetVariantAdapter2.validatePrices(adapter, holder);
        // The holder must be bound; items is indexed by its absolute adapter position.
        adapter.items.get(holder.getAbsoluteAdapterPosition()).eanNumber = String.valueOf(editable);
        holder.onItemChanged();
        // Validity is recomputed after every edit, so the listener tracks each keystroke.
        if (adapter.changeListener != null) {
            adapter.changeListener.onExpandToggled(adapter.allRowsValid());
        }
    }
}
