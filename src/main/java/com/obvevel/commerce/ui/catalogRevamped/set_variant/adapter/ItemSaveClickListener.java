/*
 * On selection it runs price validation first, then copies the field text into the item at the
 * holder's current position, notifies the holder, hides the cursor and, if a changeListener is
 * set, reports allRowsValid through onExpandToggled; deselection does nothing.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.View;

import com.obvevel.commerce.databinding.ProductEditBinding;
import com.obvevel.commerce.view.listener.ViewActionListener;

import org.jetbrains.annotations.NotNull;

/**
 * Taking the typed SKU id stores it in the row's item and ends editing of the field.
 */
public final class ItemSaveClickListener implements ViewActionListener {
    public final SetVariantDetailsAdapter adapter;
    public final SetVariantDetailsAdapter.VariantViewHolder holder;
    public final ProductEditBinding binding;

    public ItemSaveClickListener(SetVariantDetailsAdapter adapter, SetVariantDetailsAdapter.VariantViewHolder holder, ProductEditBinding binding) {
        this.adapter = adapter;
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void onViewSelected(@NotNull View view) {
        SetVariantDetailsAdapter.validatePrices(adapter, holder);
        // The text is read through holder.binding rather than the binding field, and the position
        // is looked up at click time.
        String text = holder.binding.productFields.productEditText.getText();
        adapter.items.get(holder.getAbsoluteAdapterPosition()).skuId = text;
        holder.onItemChanged();
        holder.binding.productFields.productEditText.setCursorVisible(false);

        if (adapter.changeListener != null) {
            adapter.changeListener.onExpandToggled(adapter.allRowsValid());
        }
    }

    @Override
    public void onViewDeselected(@NotNull View view) {

    }
}
