package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.View;

import com.obvevel.commerce.databinding.ProductEditBinding;
import com.obvevel.commerce.view.listener.ViewActionListener;

import org.jetbrains.annotations.NotNull;

/**
 * Saving stores the row's description in its item and mirrors that text into the description view
 * of the outer binding.
 */
public final class ItemSaveClickListener implements ViewActionListener {
    public final SetVariantAdapter2 adapter;
    public final SetVariantAdapter2.VariantViewHolder holder;
    public final ProductEditBinding binding;

    public ItemSaveClickListener(SetVariantAdapter2 adapter, SetVariantAdapter2.VariantViewHolder holder, ProductEditBinding binding) {
        this.adapter = adapter;
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void onViewSelected(@NotNull View view) {
        SetVariantAdapter2.validatePrices(adapter, holder);
        // The text is read before clearEditing runs below.
        String text = holder.binding.detailsLayout.descriptionView.getBinding().inputText.getEditableText().toString();
        adapter.items.get(holder.getAbsoluteAdapterPosition()).description = text;
        holder.onItemChanged();

        // The outer description view gets the same text that was just stored in the item.
        binding.detailsLayout.descriptionView.updateText(holder.binding.detailsLayout.descriptionView.getBinding().inputText.getEditableText().toString());
        holder.binding.detailsLayout.descriptionView.clearEditing();

        if (adapter.changeListener != null) {
            adapter.changeListener.onExpandToggled(adapter.allRowsValid());
        }
    }

    @Override
    public void onViewDeselected(@NotNull View view) {

    }
}
