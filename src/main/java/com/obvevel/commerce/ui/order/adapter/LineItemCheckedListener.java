/*
 * Checkbox listener for one line item row. It stores the new ticked state on the LineItem and
 * tells the adapter's selectionListener, if one is set. It then asks the adapter to rebind the
 * row, so the quantity selector or plain quantity and the total colour follow the new state.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.widget.CompoundButton;

import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.databinding.ItemVariantFullTruckLoadBinding;

public final class LineItemCheckedListener implements CompoundButton.OnCheckedChangeListener{

    public final LineItem lineItem;
    public final ItemVariantFullTruckLoadBinding binding;
    public final LineItemAdapter adapter;
    public final int position;


    public LineItemCheckedListener(LineItem lineItem, ItemVariantFullTruckLoadBinding binding, LineItemAdapter adapter, int position){
        this.lineItem = lineItem;
        this.binding = binding;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The state is read from the bound checkbox rather than from isChecked; both give the same
        // value when the binding is the row's own.
        lineItem.setLineItemSelected(binding.inactivateCheckBox.isChecked());
        if (adapter.selectionListener != null) {
            // these values are read but not handed to the listener
            String.valueOf(lineItem.getOrderPrice());
            String.valueOf(lineItem.getSelectedQuantity());
            adapter.lineItems.get(position).getVariantId();
            adapter.selectionListener.onSelectionChanged();
        }
        // The rebind is needed because only onBindViewHolder switches the row between its ticked
        // and unticked layout. The position used is the one captured when the row was bound.
        adapter.notifyItemChanged(position);
    }
}
