/*
 * Passes one row's cart-variant events on to the ProductGroupAdapter's listener, adding that row's
 * position in the outer list when an item is deleted.
 */
package com.obvevel.commerce.ui.cart.adapter;

import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;

import org.jetbrains.annotations.NotNull;

public final class VariantActionListener implements CartVariantAdapter.CartActionListener {

    public final ProductGroupAdapter adapter;
    public final ProductGroupAdapter.ProductViewHolder viewHolder;

    public VariantActionListener(ProductGroupAdapter adapter, ProductGroupAdapter.ProductViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;

    }

    @Override
    public void onQuantityUpdated(@NotNull Products product,@NotNull LineItem lineItem) {
        adapter.listener.onItemClicked(product, lineItem);
    }

    @Override
    public void onItemDeleted(@NotNull Products product, @NotNull LineItem lineItem,  int currentPosition) {
        ProductGroupAdapter.ProductGroupListener listener = adapter.listener;
        // currentPosition is the item's place in the variant list; getAbsoluteAdapterPosition
        // gives the row's place in the outer list, or -1 (RecyclerView.NO_POSITION) when the
        // holder is not bound.
        listener.onItemQuantityChanged(product, lineItem, currentPosition, viewHolder.getAbsoluteAdapterPosition());

    }
}
