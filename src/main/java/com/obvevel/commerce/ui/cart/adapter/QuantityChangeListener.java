/*
 * Handles quantity changes and deletion from the selector in one VariantQuantityAdapter row,
 * updating that row's CartItem and warning text and then invoking the adapter's onCartChanged. An
 * instance is built on each bind with the row's item, holder, binding and adapter. The above-stock
 * warning goes through the holder's showAvailability, while the below-minimum error is written
 * directly.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.content.Context;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.VariantBottomSheetBinding;
import com.obvevel.commerce.ui.cart.model.CartItem;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SelectVariantBottomSheetQuantitySelectView;

public final class QuantityChangeListener implements SelectVariantBottomSheetQuantitySelectView.QtyChangeListener {
    public final VariantQuantityAdapter adapter;
    public final VariantBottomSheetBinding binding;
    public final VariantQuantityAdapter.VariantQuantityViewHolder holder;
    public final CartItem item;

    @Override
    public final void onQuantityChanged(int qty) {
        CartItem item = this.item;
        int availableQuantity = item.stock;
        VariantQuantityAdapter.VariantQuantityViewHolder holder = this.holder;
        if (availableQuantity < qty) {
            holder.showAvailability(true, availableQuantity);
        } else {
            int quantity = item.quantity;
            if (qty < quantity) {
                VariantBottomSheetBinding layout = VariantBottomSheetBinding.bind(holder.itemView);
                Context context = layout.getRoot().getContext();
                layout.txtInStockWarningMessage.setText(context.getString(R.string.quantityError, String.valueOf(quantity)));
                layout.txtInStockWarningMessage.setVisibility(0);
            } else {
                ViewUtils2.hide(this.binding.txtInStockWarningMessage);
            }
        }
        // Stored whatever the warning outcome, so maxQuantity can leave the range between the
        // minimum and stock until the user changes it again.
        item.maxQuantity = qty;
        this.adapter.onCartChanged.invoke();
    }

    @Override
    public final void onDeleteClicked() {
        CartItem item = this.item;
        item.selected = false;
        item.maxQuantity = item.quantity;
        VariantBottomSheetBinding variantBottomSheetBinding = this.binding;
        VariantQuantityAdapter.VariantQuantityViewHolder holder = this.holder;
        VariantQuantityAdapter variantQuantityAdapter = this.adapter;
        variantBottomSheetBinding.btnAdd.setVisibility(0);
        ViewUtils2.hide(variantBottomSheetBinding.qtySelectView);
        variantBottomSheetBinding.qtySelectView.setQuantity(item.quantity);
        if (holder.isSelectable) {
            variantQuantityAdapter.notifyDataSetChanged();
        }
        variantQuantityAdapter.onCartChanged.invoke();
    }

    public QuantityChangeListener(CartItem cartItem, VariantQuantityAdapter.VariantQuantityViewHolder variantQuantityViewHolder, VariantBottomSheetBinding variantBottomSheetBinding, VariantQuantityAdapter variantQuantityAdapter) {
        this.item = cartItem;
        this.holder = variantQuantityViewHolder;
        this.binding = variantBottomSheetBinding;
        this.adapter = variantQuantityAdapter;
    }
}
