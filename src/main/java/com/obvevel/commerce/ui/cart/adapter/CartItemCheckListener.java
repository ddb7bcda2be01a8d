/*
 * Handles a seller row's checkbox by storing the new checked state on that row's SellerCartData,
 * posting a rebind of the row and reporting the change through onCheckedSlab.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.widget.CompoundButton;

import kotlin.collections.CollectionsKt;

public final class CartItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CartAdapter cartAdapter;

    public final CartAdapter.CartViewHolder cartViewHolder;

    public CartItemCheckListener(CartAdapter cartAdapter, CartAdapter.CartViewHolder cartViewHolder2) {
        this.cartAdapter = cartAdapter;
        this.cartViewHolder = cartViewHolder2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CartAdapter adapter = this.cartAdapter;
        CartAdapter.CartViewHolder viewHolder = this.cartViewHolder;
        // getOrNull returns null for -1 or a stale index, and the change is then ignored.
        CartAdapter.SellerCartData sellerCartData = CollectionsKt.getOrNull(adapter.sellerCarts, viewHolder.getAbsoluteAdapterPosition());
        if (sellerCartData != null) {
            sellerCartData.isChecked = isChecked;
            // Posting defers the rebind until after this callback returns; that bind recomputes
            // the slab figures with the new state.
            viewHolder.binding.getRoot().post(() -> adapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition()));
            // The position sent is one-based: adapter position 0 is reported as 1.
            adapter.listener.onCheckedSlab(isChecked, viewHolder.getAbsoluteAdapterPosition() + 1, sellerCartData.sellerOrderData.getSellerName());
        }
    }
}
