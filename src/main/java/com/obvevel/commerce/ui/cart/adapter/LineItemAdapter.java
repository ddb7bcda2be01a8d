/*
 * Lists an order's line items, each row showing the variant name, the price per unit with its unit
 * of measure, and the ordered quantity. Rows come from the public lineItems list, which starts
 * empty and is filled by callers through that field. isEditable decides at holder creation whether
 * each row gets a click listener. That listener receives the row view and this adapter, while the
 * listener and orderId fields are only stored by the code here.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.databinding.VariantItemBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class LineItemAdapter extends RecyclerView.Adapter<LineItemAdapter.LineItemViewHolder> {

    @NotNull
    public final CartOrderAdapter.OrderActionListener listener;
    public final boolean isEditable;
    @NotNull
    public final ArrayList<LineItem> lineItems;
    @NotNull
    public final String orderId;
    public LineItemAdapter(@NotNull CartOrderAdapter.OrderActionListener listener, boolean isEditable, @NotNull String orderId) {
        this.listener = listener;
        this.isEditable = isEditable;
        this.orderId = orderId;
        this.lineItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public LineItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates item_place_order_variant without attaching it, and holds the binding's
        // rootLayout as the row view.
        View binding = VariantItemBinding.bind(inflater.inflate(R.layout.item_place_order_variant, parent, false)).rootLayout;
        return new LineItemViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LineItemViewHolder holder, int position) {
        LineItem lineItem = lineItems.get(position);
        // The price string receives the order price and the unit of measure in that order; the
        // quantity goes into multiply_variant_total_pieces.
        VariantItemBinding binding = VariantItemBinding.bind(holder.itemView);
        binding.variantNameText.setText(lineItem.getVariantDisplayName());
        binding.variantPricePerUnitText.setText(holder.itemView.getContext().getString(R.string.decimal_price_per_unit,
                lineItem.getOrderPrice(),lineItem.getUom()));
        binding.variantPiecesText.setText(holder.itemView.getContext().getString(R.string.multiply_variant_total_pieces, lineItem.getOrderQuantity()));
    }

    @Override
    public int getItemCount() {
        return lineItems.size();
    }

    public final class LineItemViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;

        public LineItemViewHolder(@NotNull View itemView) {
            super(itemView);
            // Only an editable adapter makes rows clickable. The listener gets the row view, this
            // adapter and the value 10, and is attached once per holder rather than on each bind.
            if (isEditable) {
                com.payu.ui.model.adapters.a listener = new com.payu.ui.model.adapters.a(itemView,
                        LineItemAdapter.this,
                        10
                );
                itemView.setOnClickListener(listener);
            }
        }
    }
}
