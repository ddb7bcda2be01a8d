package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvevel.commerce.utils.CommerceUtils;

import org.jetbrains.annotations.Nullable;

/**
 * Keeps the selling price of the item in the holder's row in sync with its text field.
 */
public final class ItemPriceWatcher implements TextWatcher {
    public final SetVariantDetailsAdapter adapter;
    public final SetVariantDetailsAdapter.VariantViewHolder holder;

    public ItemPriceWatcher(SetVariantDetailsAdapter adapter, SetVariantDetailsAdapter.VariantViewHolder holder) {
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
        // When this check fails, neither the selling price nor the holder is updated, but validity is
        // still reported.
        if (!kotlin.text.StringsKt.startsWith(String.valueOf(editable), "0", false)) {
            // A null Editable becomes the text "null" through String.valueOf.
            String text = String.valueOf(editable);
            // empty input or the text "null" counts as zero
            if (text.length() > 0 && !ch.qos.logback.core.net.ssl.f.g(text, "null")) {
                // Text that does not parse as a double, such as "-" or "1.2.3", counts as zero.
                try {
                    adapter.items.get(holder.getAbsoluteAdapterPosition()).sellingPrice = CommerceUtils.INSTANCE.roundOff(Double.parseDouble(text));
                } catch (NumberFormatException e) {
                    adapter.items.get(holder.getAbsoluteAdapterPosition()).sellingPrice = 0.0;
                }
            } else {
                adapter.items.get(holder.getAbsoluteAdapterPosition()).sellingPrice = 0.0;
            }
            holder.onItemChanged();
        }
        SetVariantDetailsAdapter.validatePrices(adapter, holder);
        if (adapter.changeListener != null) {
            adapter.changeListener.onExpandToggled(adapter.allRowsValid());
        }
    }
}
