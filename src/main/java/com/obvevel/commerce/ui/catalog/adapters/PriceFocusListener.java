/*
 * Checks a row's edited price when the price field loses focus and, if it passes, sends the row's
 * quantity with the new price to the adapter's listener. Failures post a message to the order view
 * model's stringResult wrapped in a SingleEvent, and gaining focus does nothing.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.View;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.product.SendQuantity;
import com.obvevel.commerce.base.model.SingleEvent;
import com.obvevel.commerce.databinding.VariantEditBinding;
import com.obvevel.commerce.utils.AppConstants;

public final class PriceFocusListener implements View.OnFocusChangeListener {
    public final LineItem lineItem;
    public final EditQuantityAdapter adapter;
    public final VariantEditBinding binding;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        double orderPrice = lineItem.getOrderPrice();
        double orderPrice2 = lineItem.getOrderPrice();
        // The ceiling is the current price plus scaleFactor times that price, so an order price of
        // 200 allows up to 200 plus 200 times the factor.
        double maxPrice = (AppConstants.scaleFactor * orderPrice2) + orderPrice;
        if (String.valueOf(binding.priceInput.getText()).length() == 0) {
            adapter.orderViewModel.stringResult.postValue(new SingleEvent<>(view.getContext().getString(R.string.price_error)));
            return;
        }
        // The parsed value is cut to an int before the zero test, so an entry of 0.5 is rejected
        // as zero.
        if ((int) Double.parseDouble(String.valueOf(binding.priceInput.getText())) == 0) {
            adapter.orderViewModel.stringResult.postValue(new SingleEvent<>(view.getContext().getString(R.string.price_error)));
            return;
        }
        if (maxPrice < Double.parseDouble(String.valueOf(binding.priceInput.getText()))) {
            adapter.orderViewModel.stringResult.postValue(new SingleEvent<>(view.getContext().getString(R.string.order_price_error)));
            return;
        }
        // The text is compared with the double printed as a string; e.g. a price of 250.0 prints
        // as "250.0", so only that exact text counts as unchanged.
        if (ch.qos.logback.core.net.ssl.f.g(String.valueOf(binding.priceInput.getText()), String.valueOf(lineItem.getOrderPrice()))) {
            return;
        }
        // An empty quantity ends the check quietly, with no message posted.
        if (String.valueOf(binding.quantityInput.getText()).length() == 0) {
            return;
        }
        // The price is sent cut to an int, e.g. 199.99 is sent as 199.
        SendQuantity sendQuantity = new SendQuantity(Integer.parseInt(String.valueOf(binding.quantityInput.getText())), (int) Double.parseDouble(String.valueOf(binding.priceInput.getText())));
        EditQuantityAdapter.EditQuantityListener editQuantityListener = adapter.listener;
        if (editQuantityListener != null) {
            editQuantityListener.onQuantityConfirmed(sendQuantity, adapter.orderId, lineItem.getVariantId(), binding.totalPriceText);
        }
    }

    public PriceFocusListener(LineItem lineItem, VariantEditBinding binding, EditQuantityAdapter adapter) {
        this.lineItem = lineItem;
        this.binding = binding;
        this.adapter = adapter;
    }
}
