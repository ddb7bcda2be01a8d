/*
 * Shows each string of items as a text label in a RecyclerView row. The label view is looked up
 * once when the holder is built, and only its text is set on each bind.
 */
package com.obvevel.commerce.utils.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemProductStatusBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ProductStatusAdapter extends RecyclerView.Adapter {

    @NotNull
    public final List<String> items;

    public ProductStatusAdapter(@NotNull List<String> items) {
        super();
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductStatusAdapter.ProductStatusViewHolder viewHolder = (ProductStatusAdapter.ProductStatusViewHolder) holder;
        // Only the text is set, so a recycled row carries no other state over from its earlier
        // item.
        viewHolder.label.setText(this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_product_status, parent, false);

        ItemProductStatusBinding binding = ItemProductStatusBinding.bind(itemView);
        return new ProductStatusAdapter.ProductStatusViewHolder(binding.getRoot());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ProductStatusViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public MaterialTextView label;

        public ProductStatusViewHolder(@NotNull View itemView) {
            super(itemView);
            // Caching the label here avoids a binding lookup on every bind.
            this.label = ItemProductStatusBinding.bind(itemView).productName;
        }
    }
}
