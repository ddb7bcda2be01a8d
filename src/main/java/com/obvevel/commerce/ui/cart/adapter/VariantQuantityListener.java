/*
 * Forwards quantity changes and delete taps from one variant row's quantity selector to its
 * CartVariantAdapter's CartActionListener. The line item is looked up from the holder's current
 * adapter position when the event fires, so an unbound holder produces no event.
 */
package com.obvevel.commerce.ui.cart.adapter;

import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.view.QuantitySelectViewForCart;

import kotlin.collections.CollectionsKt;

public final class VariantQuantityListener implements QuantitySelectViewForCart.QtyChangeListener {

    public final CartVariantAdapter.VariantViewHolder viewHolder;
    public final CartVariantAdapter adapter;

    public VariantQuantityListener(CartVariantAdapter adapter, final CartVariantAdapter.VariantViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;

    }

    @Override
    public final void onQuantityChanged(int newQuantity) {
        // getOrNull returns null for NO_POSITION (-1) or any index past the end of the list, so
        // such events are dropped.
        LineItem lineItem = CollectionsKt.getOrNull(adapter.items, viewHolder.getAbsoluteAdapterPosition());
        if (lineItem != null) {
            // The item is updated before the products check, so the new quantity is kept even when
            // no event is sent.
            lineItem.setOrderQuantity(newQuantity);
            Products products = adapter.products;
            if (products != null) {
                adapter.listener.onQuantityUpdated(products, lineItem);
            }
        }
    }

    @Override
    public void onDeleteClicked() {
        Products products = adapter.products;
        if (products != null) {
            CartVariantAdapter.VariantViewHolder viewHolder = this.viewHolder;
            LineItem lineItem = CollectionsKt.getOrNull(adapter.items, viewHolder.getAbsoluteAdapterPosition());
            if (lineItem != null) {
                // The row is not removed here; its position is passed so the listener can remove
                // it.
                adapter.listener.onItemDeleted(products, lineItem, viewHolder.getAbsoluteAdapterPosition());
            }
        }
    }
}
