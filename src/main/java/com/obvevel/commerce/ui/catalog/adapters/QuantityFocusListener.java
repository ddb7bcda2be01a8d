/*
 * Sends a row's new quantity to the adapter's listener when the quantity field loses focus,
 * keeping the line item's current price. Nothing is sent while the field is focused, when its text
 * is empty, or when the text matches the current quantity.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.View;

import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.product.SendQuantity;
import com.obvevel.commerce.databinding.VariantEditBinding;

public final class QuantityFocusListener implements View.OnFocusChangeListener {
    public final VariantEditBinding binding;
    public final LineItem lineItem;
    public final EditQuantityAdapter adapter;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // The match is against the quantity printed by String.valueOf, so a typed "05" counts as a
        // change from 5.
        if (hasFocus || String.valueOf(binding.quantityInput.getText()).length() <= 0 || ch.qos.logback.core.net.ssl.f.g(String.valueOf(binding.quantityInput.getText()), String.valueOf(lineItem.getOrderQuantity()))) {
            return;
        }
        // The price is cut to an int, e.g. an order price of 249.5 and the text "5" send quantity
        // 5 with price 249.
        SendQuantity sendQuantity = new SendQuantity(Integer.parseInt(String.valueOf(binding.quantityInput.getText())), (int) lineItem.getOrderPrice());
        String variantId = lineItem.getVariantId();
        EditQuantityAdapter.EditQuantityListener editQuantityListener = adapter.listener;
        if (editQuantityListener != null) {
            editQuantityListener.onQuantityConfirmed(sendQuantity, adapter.orderId, variantId, binding.totalPriceText);
        }
    }

    public QuantityFocusListener(VariantEditBinding binding, LineItem lineItem, EditQuantityAdapter adapter) {
        this.binding = binding;
        this.lineItem = lineItem;
        this.adapter = adapter;
    }
}
