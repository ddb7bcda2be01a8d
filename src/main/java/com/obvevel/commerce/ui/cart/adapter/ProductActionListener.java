/*
 * Forwards product events from a seller's nested product list to CartEventListener and adds that
 * seller's order data. Every handler first finds the seller row from the holder's current absolute
 * position. When getOrNull finds no row, for example at -1 after the row is removed, the event is
 * dropped.
 */
package com.obvevel.commerce.ui.cart.adapter;

import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ProductActionListener implements ProductGroupAdapter.ProductGroupListener {
    public final CartAdapter cartAdapter;

    public final CartAdapter.CartViewHolder cartViewHolder;

    public ProductActionListener(CartAdapter cartAdapter, CartAdapter.CartViewHolder cartViewHolder) {
        this.cartAdapter = cartAdapter;
        this.cartViewHolder = cartViewHolder;
    }

    /**
     * A line item click is reported as onLineItemChanged with this seller's order, the product and
     * the line item.
     */
    @Override
    public final void onItemClicked(@NotNull Products products, @NotNull LineItem lineItem) {
        CartAdapter.SellerCartData sellerCartData = CollectionsKt.getOrNull(this.cartAdapter.sellerCarts, this.cartViewHolder.getAbsoluteAdapterPosition());
        if (sellerCartData != null) {
            this.cartViewHolder.getAbsoluteAdapterPosition();
            this.cartAdapter.listener.onLineItemChanged(sellerCartData.sellerOrderData, products, lineItem);
        }
    }

    /**
     * A product removal is reported through onBuyerOfferUpdated with the seller's order and the
     * product.
     */
    @Override
    public final void onProductRemoved(@NotNull Products products) {
        CartAdapter.SellerCartData sellerCartData = CollectionsKt.getOrNull(this.cartAdapter.sellerCarts, this.cartViewHolder.getAbsoluteAdapterPosition());
        if (sellerCartData != null) {
            this.cartViewHolder.getAbsoluteAdapterPosition();
            this.cartAdapter.listener.onBuyerOfferUpdated(sellerCartData.sellerOrderData, products);
        }
    }

    /**
     * Passes the zero-based seller position together with the item position from the nested
     * adapter, so the receiver can locate both the seller row and the line within it.
     */
    @Override
    public final void onItemQuantityChanged(@NotNull Products products, @NotNull LineItem lineItem, int quantity, int itemPosition) {
        CartAdapter.SellerCartData sellerCartData = CollectionsKt.getOrNull(this.cartAdapter.sellerCarts, this.cartViewHolder.getAbsoluteAdapterPosition());
        if (sellerCartData != null) {
            int absoluteAdapterPosition = this.cartViewHolder.getAbsoluteAdapterPosition();
            this.cartAdapter.listener.onLineItemQuantityUpdated(sellerCartData.sellerOrderData, products, lineItem, quantity, absoluteAdapterPosition, itemPosition);
        }
    }

    /**
     * A product tap is reported with the product first and the seller order second, the reverse of
     * the other callbacks' order.
     */
    @Override
    public final void onProductAction(@NotNull Products products) {
        CartAdapter adapter = this.cartAdapter;
        CartAdapter.SellerCartData sellerCartData = CollectionsKt.getOrNull(adapter.sellerCarts, this.cartViewHolder.getAbsoluteAdapterPosition());
        if (sellerCartData != null) {
            adapter.listener.onProductTapped(products, sellerCartData.sellerOrderData);
        }
    }
}
