package com.obvevel.commerce.ui.catalog.adapters;

import android.view.View;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.product.SendQuantity;
import com.obvevel.commerce.base.model.SingleEvent;
import com.obvevel.commerce.databinding.VariantEditBinding;
import com.obvevel.commerce.utils.AppConstants;

/**
 * Checks the price field when it loses focus. A changed price is sent together with the current
 * quantity field to the adapter's listener.
 */
public final class PriceFocusListener implements View.OnFocusChangeListener {
    public final LineItem $lineItem;
    public final EditQuantityAdapter this$0;
    public final VariantEditBinding $parseBinding;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        VariantEditBinding variantEditBinding = this.$parseBinding;
        LineItem lineItem = this.$lineItem;
        EditQuantityAdapter editQuantityAdapter = this.this$0;
        // Only focus loss is handled. Gaining focus does nothing.
        if (z) {
            return;
        }
        double orderPrice = lineItem.getOrderPrice();
        double orderPrice2 = lineItem.getOrderPrice();
        // Upper limit for the typed price is order price plus scaleFactor times it. For example,
        // price 100 with a factor of 0.2 allows up to 120.
        double d = (AppConstants.scaleFactor * orderPrice2) + orderPrice;
        if (String.valueOf(variantEditBinding.priceInput.getText()).length() == 0) {
            editQuantityAdapter.orderViewModel.stringResult.postValue(new SingleEvent<>(view.getContext().getString(R.string.price_error)));
            return;
        }
        // The cast truncates before the check, so "0.5" counts as zero and gets the same error as
        // an empty field.
        if ((int) Double.parseDouble(String.valueOf(variantEditBinding.priceInput.getText())) == 0) {
            editQuantityAdapter.orderViewModel.stringResult.postValue(new SingleEvent<>(view.getContext().getString(R.string.price_error)));
            return;
        }
        if (d < Double.parseDouble(String.valueOf(variantEditBinding.priceInput.getText()))) {
            editQuantityAdapter.orderViewModel.stringResult.postValue(new SingleEvent<>(view.getContext().getString(R.string.order_price_error)));
            return;
        }
        if (ch.qos.logback.core.net.ssl.f.g(String.valueOf(variantEditBinding.priceInput.getText()), String.valueOf(lineItem.getOrderPrice()))) {
            return;
        }
        if (String.valueOf(variantEditBinding.quantityInput.getText()).length() == 0) {
            return;
        }
        // The price is truncated to a whole number before sending, so 99.9 is sent as 99. The
        // quantity is read from its field at this moment.
        SendQuantity sendQuantity = new SendQuantity(Integer.parseInt(String.valueOf(variantEditBinding.quantityInput.getText())), (int) Double.parseDouble(String.valueOf(variantEditBinding.priceInput.getText())));
        EditQuantityAdapter.EditQuantityListener editQuantityListener = editQuantityAdapter.listener;
        // With no listener set, the edit is validated but nothing is sent.
        if (editQuantityListener != null) {
            editQuantityListener.onQuantityConfirmed(sendQuantity, editQuantityAdapter.orderId, lineItem.getVariantId(), variantEditBinding.totalPriceText);
        }
    }

    public PriceFocusListener(LineItem lineItem, VariantEditBinding variantEditBinding, EditQuantityAdapter editQuantityAdapter) {
        this.$lineItem = lineItem;
        this.$parseBinding = variantEditBinding;
        this.this$0 = editQuantityAdapter;
    }
}
