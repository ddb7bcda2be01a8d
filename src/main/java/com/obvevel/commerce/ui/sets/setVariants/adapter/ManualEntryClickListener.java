/*
 * When the product text field reports that it was selected, copies its current text into skuId of
 * the item at the holder's current adapter position. It then refreshes the holder's button state,
 * hides the cursor and reports validity for the whole adapter.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.view.View;

import com.obvevel.commerce.view.listener.ViewActionListener;

import org.jetbrains.annotations.NotNull;

public final class ManualEntryClickListener implements ViewActionListener {
    public final VariantDetailsAdapter.DetailsViewHolder holder;
    public final VariantDetailsAdapter adapter;

    public ManualEntryClickListener(VariantDetailsAdapter.DetailsViewHolder detailsViewHolder, VariantDetailsAdapter variantDetailsAdapter) {
        this.holder = detailsViewHolder;
        this.adapter = variantDetailsAdapter;
    }

    @Override
    public final void onViewDeselected(@NotNull View view) {
    }

    @Override
    public final void onViewSelected(@NotNull View view) {
        VariantDetailsAdapter.DetailsViewHolder holder = this.holder;
        String obj = holder.binding.productFields.productEditText.getText();
        // The position is read when the event fires, so the text goes to the item that currently
        // sits in this row.
        holder.adapter.items.get(holder.getAbsoluteAdapterPosition()).skuId = obj;
        holder.updateButtonState();
        this.holder.binding.productFields.productEditText.setCursorVisible(false);
        VariantDetailsAdapter variantDetailsAdapter = this.adapter;
        VariantDetailsAdapter.ValidationListener validationListener = variantDetailsAdapter.validationListener;
        if (validationListener != null) {
            // Validity is worked out again over all items, not just this row.
            validationListener.onValidityChanged(variantDetailsAdapter.allValid());
        }
    }
}
