/*
 * Recycler adapter for the line items of an order, where each row can be ticked and given a
 * quantity between 1 and the ordered amount. onBindViewHolder draws the row from its LineItem,
 * then attaches a LineItemCheckedListener and a LineItemQuantityChangeListener. Those listeners
 * write changes back into the same LineItem, refresh the row or its total, and call
 * selectionListener. The LineItem objects in lineItems are the shared state: the adapter reads
 * them and the two listeners change them.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.databinding.ItemVariantFullTruckLoadBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LineItemAdapter extends RecyclerView.Adapter<LineItemAdapter.LineItemViewHolder> {

    @NotNull
    public final String key;
    @NotNull
    public ArrayList<LineItem> lineItems;
    @Nullable
    public OnSelectionChangedListener selectionListener;

    public LineItemAdapter(@NotNull String key, @NotNull ArrayList<LineItem> lineItems) {
        this.key = key;
        this.lineItems = lineItems;
    }

    @Override
    public void onBindViewHolder(@NonNull LineItemViewHolder holder, int position) {
        LineItem lineItem = lineItems.get(position);
        ItemVariantFullTruckLoadBinding binding = ItemVariantFullTruckLoadBinding.bind(holder.itemView);
        binding.variantText.setText(lineItem.getVariantDisplayName());
        binding.pricePerPcText.setText(
                holder.itemView.getContext().getString(R.string.price_pc, String.format("%.2f", lineItem.getOrderPrice())));
        // The row total is the price times the selected quantity, not the ordered quantity. A
        // price of 12.5 with 4 selected gives "50.0". The price per piece above is rounded to two
        // decimals, but this total is not rounded.
        binding.totalPriceText.setText(holder.itemView.getContext().getString(R.string.price_with_string_value, String.valueOf(lineItem.getOrderPrice() * lineItem.getSelectedQuantity())));
        binding.quantityText.setText(String.valueOf(lineItem.getOrderQuantity()));
        binding.quantitySelect.reset();

        // The old listener is removed before setChecked. Otherwise restoring the saved state on a
        // recycled row would fire a listener built for a different item or position.
        binding.inactivateCheckBox.setOnCheckedChangeListener(null);
        binding.inactivateCheckBox.setChecked(lineItem.getLineItemSelected());
        // A ticked row shows the editable quantity selector and a darker total. An unticked row
        // shows the ordered quantity as plain text and a lighter total.
        if (lineItem.getLineItemSelected()) {
            binding.quantitySelect.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.quantityText);
            binding.totalPriceText.setTextColor(holder.itemView.getContext().getColor(R.color.grey80));
        } else {
            ViewUtils2.hide(binding.quantitySelect);
            binding.quantityText.setVisibility(View.VISIBLE);
            binding.totalPriceText.setTextColor(holder.itemView.getContext().getColor(R.color.color_9B9B9B));
        }
        // The selector is bounded from 1 to the ordered quantity, so an order of 10 allows 1
        // through 10.
        binding.quantitySelect.setQuantity(lineItem.getSelectedQuantity());
        binding.quantitySelect.setMinQty(1);
        binding.quantitySelect.setMaxQty(lineItem.getOrderQuantity());

        ItemVariantFullTruckLoadBinding setlistener = ItemVariantFullTruckLoadBinding.bind(holder.itemView);
        // Both listeners capture this item and position, so each rebind replaces them with
        // listeners that match the row's current content.
        setlistener.inactivateCheckBox.setOnCheckedChangeListener(new LineItemCheckedListener(lineItem, setlistener, this, position));
        setlistener.quantitySelect.setQtyChangeListener(new LineItemQuantityChangeListener(lineItem, setlistener, holder, this, position));
    }

    @Override
    public int getItemCount() {
        return lineItems.size();
    }

    @NonNull
    @Override
    public LineItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       ItemVariantFullTruckLoadBinding binding = ItemVariantFullTruckLoadBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_variant_full_truck_load, parent, false));
        return new LineItemViewHolder(binding.getRoot());
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public static final class LineItemViewHolder extends RecyclerView.ViewHolder {
        public LineItemViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
