/*
 * Relays VariantAdapter row events to the ProductActionListener of the owning
 * PurchaseOrderAdapter. It reads that listener when each event fires, so the listener may be set
 * after the forwarder is created.
 */
package com.obvevel.commerce.ui.purchaseorder.adapter;

import org.jetbrains.annotations.NotNull;

public final class ProductEventForwarder implements VariantAdapter.VariantActionListener {
    public final PurchaseOrderAdapter adapter;

    public ProductEventForwarder(PurchaseOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onVariantQuantityChanged(@NotNull String variantId, @NotNull String quantity) {
        PurchaseOrderAdapter.ProductActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onProductQuantityChanged(variantId, quantity);
        }
    }

    @Override
    public final void onVariantDetailsChanged(
            @NotNull String price,
            @NotNull String quantity,
            @NotNull String productId,
            @NotNull String variantId) {
        // Details changes are dropped while the outer adapter has no products; quantity changes
        // have no such check.
        if (!adapter.products.isEmpty()) {
            PurchaseOrderAdapter.ProductActionListener listener = adapter.listener;
            if (listener != null) {
                listener.onProductVariantQuantityChanged(price, quantity, productId, variantId);
            }
        }
    }
}
