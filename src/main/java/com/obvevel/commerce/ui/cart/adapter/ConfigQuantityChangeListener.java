/*
 * Reacts to quantity changes and deletion from the selector in one row of
 * NewSetVariantConfigAdapter, keeping that row's CartItem, warning text and Add/selector
 * visibility in step. Each instance is built for one bound row and holds that row's item, holder,
 * binding and adapter, so every bind attaches a fresh listener. Both callbacks finish by invoking
 * the adapter's onCartChanged after the model has been updated.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.content.Context;
import android.view.View;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SelectVariantBottomSheetBinding;
import com.obvevel.commerce.ui.cart.model.CartItem;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SelectVariantBottomSheetQuantitySelectView;

public final class ConfigQuantityChangeListener implements SelectVariantBottomSheetQuantitySelectView.QtyChangeListener {
    public final NewSetVariantConfigAdapter adapter;
    public final SelectVariantBottomSheetBinding binding;
    public final NewSetVariantConfigAdapter.NewSetVariantConfigViewHolder holder;
    public final CartItem item;

    public ConfigQuantityChangeListener(CartItem cartItem, NewSetVariantConfigAdapter.NewSetVariantConfigViewHolder newSetVariantConfigViewHolder, SelectVariantBottomSheetBinding selectVariantBottomSheetBinding, NewSetVariantConfigAdapter newSetVariantConfigAdapter) {
        this.item = cartItem;
        this.holder = newSetVariantConfigViewHolder;
        this.binding = selectVariantBottomSheetBinding;
        this.adapter = newSetVariantConfigAdapter;
    }

    @Override
    public final void onQuantityChanged(int qty) {
        String availableQuantityString;
        CartItem item = this.item;
        int stock = item.stock;
        NewSetVariantConfigAdapter.NewSetVariantConfigViewHolder holder = this.holder;

        if (stock < qty) {
            availableQuantityString = String.valueOf(stock);
            SelectVariantBottomSheetBinding binding = SelectVariantBottomSheetBinding.bind(holder.itemView);
            Context context = binding.getRoot().getContext();
            String string = context.getString(R.string.units_available_for_purchase, availableQuantityString);
            binding.txtInStockWarningMessage.setText(string);
            binding.txtInStockWarningMessage.setVisibility(View.VISIBLE);
        } else {
            int quantity = item.quantity;
            if (qty < quantity) {
                String quantityString = String.valueOf(quantity);
                SelectVariantBottomSheetBinding binding = SelectVariantBottomSheetBinding.bind(holder.itemView);
                Context context = binding.getRoot().getContext();
                String message = context.getString(R.string.quantityError, quantityString);
                binding.txtInStockWarningMessage.setText(message);
                binding.txtInStockWarningMessage.setVisibility(View.VISIBLE);
            } else {
                ViewUtils2.hide(this.binding.txtInStockWarningMessage);
            }
        }
        // The requested amount is stored even when a warning was shown, so maxQuantity can sit
        // above stock or below the minimum.
        item.maxQuantity = qty;
        this.adapter.onCartChanged.invoke();
    }

    @Override
    public final void onDeleteClicked() {
        CartItem item = this.item;
        item.selected = false;
        item.maxQuantity = item.quantity;
        this.binding.btnAdd.setVisibility(View.VISIBLE);
        ViewUtils2.hide(this.binding.qtySelectView);
        this.binding.qtySelectView.setQuantity(this.item.quantity);
        // Only selectable rows refresh the whole list, because only they disable their Add button
        // while another item is selected.
        if (this.holder.isSelectable) {
            this.adapter.notifyDataSetChanged();
        }
        this.adapter.onCartChanged.invoke();
    }
}
