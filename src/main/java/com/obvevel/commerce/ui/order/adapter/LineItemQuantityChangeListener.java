/*
 * Quantity listener for one line item row. A new quantity from the selector is stored on the
 * LineItem, the row's total text is recomputed in place, and the adapter's selectionListener is
 * told. Unlike the checkbox listener, it does not ask the adapter to rebind the row.
 */
package com.obvevel.commerce.ui.order.adapter;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.databinding.ItemVariantFullTruckLoadBinding;
import com.obvevel.commerce.view.QuantitySelectView;

public final class LineItemQuantityChangeListener implements QuantitySelectView.QtyChangeListener{

    public final LineItem lineItem;
    public final ItemVariantFullTruckLoadBinding binding;
    public final LineItemAdapter.LineItemViewHolder holder;
    public final LineItemAdapter adapter;
    public final int position;
    public LineItemQuantityChangeListener(LineItem lineItem, ItemVariantFullTruckLoadBinding binding, LineItemAdapter.LineItemViewHolder holder, LineItemAdapter adapter, int position){
        this.lineItem = lineItem;
        this.binding = binding;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onQtyChanged(int intValue) {
        // A callback that carries the quantity already stored changes nothing and notifies no one,
        // so repeated reports of the same value are ignored.
        if (lineItem.getSelectedQuantity() != intValue) {
            lineItem.setSelectedQuantity(intValue);
            // Uses the same formula as the adapter's bind, so a price of 20.0 with quantity 3
            // shows "60.0".
            binding.totalPriceText.setText(holder.itemView.getContext().getString(R.string.price_with_string_value, String.valueOf(lineItem.getOrderPrice() * intValue)));
            if (adapter.selectionListener != null) {
                // these values are read but not handed to the listener
                String.valueOf(lineItem.getOrderPrice());
                String.valueOf(lineItem.getSelectedQuantity());
                String key = adapter.key;
                adapter.lineItems.get(position).getVariantId();
                adapter.selectionListener.onSelectionChanged();
            }
        }
    }

    @Override
    public void onQtyCleared() {

    }
}
