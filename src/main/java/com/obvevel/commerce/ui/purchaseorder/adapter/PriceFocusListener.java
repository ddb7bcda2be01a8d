/*
 * Reports a variant row's price and quantity to the row adapter's listener when the edited field
 * loses focus. It is built with the adapter, the row holder, the row index captured at bind time
 * and a mode that chooses which adapter and holder types to cast to. Both branches read the two
 * edit fields and turn an empty field into "0". They then pass the pair on with an id and the
 * variant id of the indexed item.
 */
package com.obvevel.commerce.ui.purchaseorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PriceFocusListener implements View.OnFocusChangeListener {
    /**
     * A mode: 0 casts to VariantAdapter and its holder, and anything else
     * casts to VariantItemAdapter; the wrong pair throws ClassCastException.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int index;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing in either branch; only losing focus sends an event.
        switch (this.mode) {
            case 0:
                VariantAdapter variantAdapter = (VariantAdapter) this.adapter ;
                VariantAdapter.VariantViewHolder variantHolder = (VariantAdapter.VariantViewHolder) this.holder ;
                if (!hasFocus) {
                    VariantAdapter.VariantActionListener listener = variantAdapter.listener;
                    if (listener != null) {
                        // Empty text becomes null and then "0", so an empty price with quantity
                        // "3" is sent as price "0" and quantity "3". Any other text, including
                        // non-numeric input, is passed on unchanged.
                        String price = String.valueOf(variantHolder.priceEdit.getText());
                        if (price.length() == 0) {
                            price = null;
                        }
                        if (price == null) {
                            price = "0";
                        }
                        String quantity = String.valueOf(variantHolder.quantityEdit.getText());
                        if (quantity.length() == 0) {
                            quantity = null;
                        }
                        if (quantity == null) {
                            quantity = "0";
                        }
                        // index must still be a valid position in lineItems when focus leaves, or
                        // get throws IndexOutOfBoundsException.
                        listener.onVariantDetailsChanged(price, quantity, variantAdapter.productId, variantAdapter.lineItems.get(index).getVariantId());
                        return;
                    }
                }
                return;
            default:
                VariantItemAdapter variantItemAdapter = (VariantItemAdapter) this.adapter;
                VariantItemAdapter.VariantViewHolder viewHolder = (VariantItemAdapter.VariantViewHolder) this.holder;
                if (hasFocus) {
                    return;
                }
                // With no listener set, the blur is dropped without any call.
                VariantItemAdapter.VariantActionListener listener = variantItemAdapter.listener;
                if (listener != null) {
                    String price = String.valueOf(viewHolder.priceInput.getText());
                    if (price.length() == 0) {
                        price = null;
                    }
                    if (price == null) {
                        price = "0";
                    }
                    String quantity = String.valueOf(viewHolder.quantityInput.getText());
                    if (quantity.length() == 0) {
                        quantity = null;
                    }
                    if (quantity == null) {
                        quantity = "0";
                    }
                    // Sends the adapter's orderId in the productId slot of onBulkChanged, together
                    // with the variant id of the indexed item.
                    listener.onBulkChanged(price, quantity, variantItemAdapter.orderId, variantItemAdapter.items.get(index).getVariantId());
                    return;
                }
                return;
        }
    }

    public PriceFocusListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int index, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }
}
