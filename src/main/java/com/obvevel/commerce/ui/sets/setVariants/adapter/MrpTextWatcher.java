/*
 * Keeps a row's mrp in step with its text field. On each edit, the text is parsed and stored in
 * the item at the holder's current adapter position. The row's button state is then refreshed and
 * validity for the whole adapter is reported. Empty text, the literal text null and text that does
 * not parse all store 0.0.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.obvevel.commerce.utils.CommerceUtils;

import org.jetbrains.annotations.Nullable;

public final class MrpTextWatcher implements TextWatcher {
    public final VariantDetailsAdapter.DetailsViewHolder holder;
    public final VariantDetailsAdapter adapter;

    public MrpTextWatcher(VariantDetailsAdapter.DetailsViewHolder holder, VariantDetailsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // String.valueOf turns a null Editable into the text null, which the next check treats the
        // same as empty.
        String text = String.valueOf(editable);
        if (!(text.length() > 0) || ch.qos.logback.core.net.ssl.f.g(text, "null")) {
            holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).mrp = 0.0;
        } else {
            try {
                // Accepts any Double.parseDouble syntax before rounding, so 1e3 parses as 1000.0.
                // A lone dot throws and is caught below.
                holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).mrp = CommerceUtils.instance.roundToTwoDecimals(Double.parseDouble(text));
            } catch (NumberFormatException e) {
                holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).mrp = 0.0;
            }
        }
        // Runs after the write, so the button state sees the new mrp.
        holder.updateButtonState();
        VariantDetailsAdapter.ValidationListener validationListener = adapter.validationListener;
        if (validationListener != null) {
            // Only the adapter-wide result is reported, not which row changed.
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
