package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

/**
 * Stores the row's typed quantity in its item on every edit, then refreshes the row's button and
 * reports whether all rows are valid.
 */
public final class QuantityTextWatcher implements TextWatcher {
    public final VariantDetailsAdapter.DetailsViewHolder holder;
    public final VariantDetailsAdapter adapter;

    public QuantityTextWatcher(VariantDetailsAdapter.DetailsViewHolder detailsViewHolder, VariantDetailsAdapter variantDetailsAdapter) {
        this.holder = detailsViewHolder;
        this.adapter = variantDetailsAdapter;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        VariantDetailsAdapter.DetailsViewHolder holder = this.holder;
        // String.valueOf turns a null Editable into the text "null", so that literal is tested
        // along with empty text; both store a quantity of 0.
        String valueOf = String.valueOf(editable);
        if (!(valueOf.length() == 0) && !ch.qos.logback.core.net.ssl.f.g(valueOf, "null")) {
            holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).moq = Integer.parseInt(valueOf);
        } else {
            holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).moq = 0;
        }
        holder.updateButtonState();
        VariantDetailsAdapter variantDetailsAdapter = this.adapter;
        VariantDetailsAdapter.ValidationListener validationListener = variantDetailsAdapter.validationListener;
        if (validationListener != null) {
            validationListener.onValidityChanged(variantDetailsAdapter.allValid());
        }
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
