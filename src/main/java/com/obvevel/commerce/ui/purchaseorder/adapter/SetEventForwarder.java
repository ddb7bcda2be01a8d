/*
 * Relays VariantItemAdapter row events to the listener of the owning PurchaseOrderAdapter. Bulk
 * changes are checked against the line items of the product captured when the card was bound.
 */
package com.obvevel.commerce.ui.purchaseorder.adapter;

import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;

import org.jetbrains.annotations.NotNull;

public final class SetEventForwarder implements VariantItemAdapter.VariantActionListener {
    public final Products products;
    public final PurchaseOrderAdapter adapter;

    public SetEventForwarder(Products products, PurchaseOrderAdapter adapter) {
        this.products = products;
        this.adapter = adapter;
    }

    @Override
    public final void onFieldChanged(@NotNull String variantId, @NotNull String quantity) {
        // Field changes are passed on without any check against the product.
        PurchaseOrderAdapter.ProductActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onProductQuantityChanged(variantId, quantity);
        }
    }

    @Override
    public final void onBulkChanged(
            @NotNull String price,
            @NotNull String quantity,
            @NotNull String productId,
            @NotNull String variantId) {
        // The listener is called once for each line item whose variant id matches. No match sends
        // nothing, and duplicate variant ids send the same event more than once.
        for (LineItem next : products.getLineItems()) {
            if (ch.qos.logback.core.net.ssl.f.g(next.getVariantId(), variantId)) {
                PurchaseOrderAdapter.ProductActionListener listener = adapter.listener;
                if (listener != null) {
                    listener.onProductVariantQuantityChanged(price, quantity, productId, variantId);
                }
            }
        }
    }
}
