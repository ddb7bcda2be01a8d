/*
 * Set on a row's quantity field by VariantAdapter, it pushes the row's current price and quantity
 * to the adapter's listener when focus leaves the field. The constructor captures the adapter, the
 * holder, the row index at bind time and a mode. Mode 0 targets VariantAdapter and reports through
 * onVariantDetailsChanged with the product id. Any other mode targets VariantItemAdapter and
 * reports through onBulkChanged with its orderId. Both fields are read on each blur, so the typed
 * price is sent again along with the quantity.
 */
package com.obvevel.commerce.ui.purchaseorder.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class QuantityFocusListener implements View.OnFocusChangeListener {
    /**
     * A mode: 0 expects a VariantAdapter and its holder, and any other
     * value expects a VariantItemAdapter; a mismatch throws ClassCastException.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int index;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                VariantAdapter variantAdapter = (VariantAdapter) this.adapter ;
                VariantAdapter.VariantViewHolder variantHolder = (VariantAdapter.VariantViewHolder) this.holder ;
                // Nothing happens while the field has focus, or when no listener is set.
                if (!hasFocus) {
                    VariantAdapter.VariantActionListener listener = variantAdapter.listener;
                    if (listener != null) {
                        // An empty field is replaced with "0", so price "" and quantity "12" are
                        // sent as "0" and "12". Any other text is forwarded as typed, without
                        // parsing.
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
                        // The variant id comes from lineItems at the captured index, which must
                        // still exist when focus is lost.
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
                    // orderId fills the productId argument, and the item at the captured index
                    // supplies the variant id.
                    listener.onBulkChanged(price, quantity, variantItemAdapter.orderId, variantItemAdapter.items.get(index).getVariantId());
                    return;
                }
                return;
        }
    }

    public QuantityFocusListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int index, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
    }
}
