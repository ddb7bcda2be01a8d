/*
 * Adapts one product's EditQuantityAdapter callbacks to the owning ProductQuantityAdapter's
 * listener, adding that product's id to each call.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.widget.TextView;

import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.product.SendQuantity;

import org.jetbrains.annotations.NotNull;

public final class ProductQuantityListener implements EditQuantityAdapter.EditQuantityListener {
    /**
     * The product is fixed for each listener, so each row needs its own instance.
     */
    public final ProductQuantityAdapter owner;
    public final Products product;

    public ProductQuantityListener(ProductQuantityAdapter owner, Products product) {
        this.owner = owner;
        this.product = product;
    }

    @Override // com.obvevel.commerce.ui.catalog.adapters.EditQuantityAdapter.EditQuantityListener
    public void onQuantityConfirmed(@NotNull SendQuantity sendQuantity, @NotNull String orderId, @NotNull String variantId, @NotNull TextView textView) {
        ProductQuantityAdapter.QuantityChangeListener quantityChangeListener = this.owner.listener;
        if (quantityChangeListener != null) {
            quantityChangeListener.onQuantityRemoved(sendQuantity, orderId, variantId, this.product.getProductId(), textView);
        }
    }

    @Override // com.obvevel.commerce.ui.catalog.adapters.EditQuantityAdapter.EditQuantityListener
    public void onQuantityChanged(@NotNull SendQuantity sendQuantity, @NotNull String orderId, @NotNull String variantId, @NotNull TextView textView) {
        ProductQuantityAdapter.QuantityChangeListener quantityChangeListener = this.owner.listener;
        if (quantityChangeListener != null) {
            quantityChangeListener.onQuantityAdded(sendQuantity, orderId, variantId, this.product.getProductId(), textView);
        }
    }
}
