/*
 * Row-bound callback: each quantity change from the selector is passed on together with the item
 * and position captured at bind time. The listener is read from the adapter when the change
 * happens, so a listener set later is still used, and a null listener drops the change.
 */
package com.obvevel.commerce.ui.ims.adapter;

import com.obvevel.commerce.ui.ims.model.InventoryItem;
import com.obvevel.commerce.view.CustomQuantitySelection;

/**
 * Forwards quantity changes from the selector to the adapter's listener.
 */
public final class QuantityChangeHandler implements CustomQuantitySelection.OnQtyChangeListener {
    public final InventoryItemAdapter adapter;
    public final InventoryItem item;
    public final int position;


    public QuantityChangeHandler(
            InventoryItemAdapter adapter, InventoryItem item,
            int position
    ) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onQtyChanged(int quantity) {
        InventoryItemAdapter.QuantityChangeListener listener = adapter.quantityChangeListener;
        if (listener != null) {
            listener.onQuantityChanged(item, quantity, position);
        }
    }
}
