package com.obvevel.commerce.ui.purchaseorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a variant's price and quantity together when the price field loses focus, so leaving
 * either field sends both values.
 */
public final class PriceFocusListener implements View.OnFocusChangeListener {
    /**
     * Despite its name this is a mode. 0 casts to VariantAdapter and its holder, and anything else
     * casts to VariantItemAdapter; the wrong pair throws ClassCastException.
     */
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * This is the bind-time line item index, and lineItems must still contain it when the event
     * fires.
     */
    public final int index;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.position) {
            case 0:
                VariantAdapter variantAdapter = (VariantAdapter) this.adapter ;
                VariantAdapter.VariantViewHolder holder1 = (VariantAdapter.VariantViewHolder) this.holder ;
                int i1 = this.index;
                // Nothing is sent on focus gain or when no listener is set.
                if (!hasFocus) {
                    VariantAdapter.VariantActionListener listener = variantAdapter.listener;
                    if (listener != null) {
                        String price = String.valueOf(holder1.priceEdit.getText());
                        if (price.length() == 0) {
                            price = null;
                        }
                        // Blank text becomes "0", so an empty price with quantity "2" reports
                        // ("0", "2").
                        if (price == null) {
                            price = "0";
                        }
                        String quantity = String.valueOf(holder1.quantityEdit.getText());
                        if (quantity.length() == 0) {
                            quantity = null;
                        }
                        if (quantity == null) {
                            quantity = "0";
                        }
                        listener.onVariantDetailsChanged(price, quantity, variantAdapter.productId, variantAdapter.lineItems.get(i1).getVariantId());
                        return;
                    }
                }
                return;
            default:
                // Set item rows receive the same values through onBulkChanged.
                VariantItemAdapter variantItemAdapter = (VariantItemAdapter) this.adapter;
                VariantItemAdapter.VariantViewHolder viewHolder = (VariantItemAdapter.VariantViewHolder) this.holder;
                int i = this.index;
                if (hasFocus) {
                    return;
                }
                VariantItemAdapter.VariantActionListener listener = variantItemAdapter.listener;
                if (listener != null) {
                    String value = String.valueOf(viewHolder.priceInput.getText());
                    if (value.length() == 0) {
                        value = null;
                    }
                    if (value == null) {
                        value = "0";
                    }
                    String value2 = String.valueOf(viewHolder.quantityInput.getText());
                    if (value2.length() == 0) {
                        value2 = null;
                    }
                    if (value2 == null) {
                        value2 = "0";
                    }
                    listener.onBulkChanged(value, value2, variantItemAdapter.orderId, variantItemAdapter.items.get(i).getVariantId());
                    return;
                }
                return;
        }
    }

    public PriceFocusListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int index, int position) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }
}
