package com.obvevel.commerce.ui.purchaseorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a variant's price and quantity together when the quantity field loses focus.
 */
public final class QuantityFocusListener implements View.OnFocusChangeListener {
    /**
     * This is a mode, not a position. 0 expects a VariantAdapter and its holder, and any other
     * value expects a VariantItemAdapter; a mismatch throws ClassCastException.
     */
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * The line item index is captured at bind time and must still be valid in lineItems when focus
     * leaves.
     */
    public final int index;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.position) {
            case 0:
                VariantAdapter variantAdapter = (VariantAdapter) this.adapter ;
                VariantAdapter.VariantViewHolder holder1 = (VariantAdapter.VariantViewHolder) this.holder ;
                int i1 = this.index;
                // Gaining focus, or having no listener set, sends nothing.
                if (!hasFocus) {
                    VariantAdapter.VariantActionListener listener = variantAdapter.listener;
                    if (listener != null) {
                        String price = String.valueOf(holder1.priceEdit.getText());
                        // Empty fields are sent as "0", so a blank price with quantity "3" reports
                        // ("0", "3").
                        if (price.length() == 0) {
                            price = null;
                        }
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
                // Set item rows get the same payload through onBulkChanged.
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

    public QuantityFocusListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int index, int position) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }
}
