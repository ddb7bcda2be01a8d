/*
 * Shows product schema entries as title/value rows, with striped backgrounds and dashed-date
 * formatting for values whose format is "date-time". The public schemas list is the only data
 * source: the item count and each bind read it directly, and each row is inflated from
 * item_product_info and re-bound through KeyValueRowBinding on every bind.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.KeyValueRowBinding;
import com.obvevel.commerce.utils.OrderUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ProductInfoAdapter extends RecyclerView.Adapter {
    public final class ProductInfoViewHolder extends RecyclerView.ViewHolder {
        public ProductInfoViewHolder(@NotNull View view) {
            super(view);
        }
    }

    /**
     * Callers fill or replace this list. Count and bind read it live, so changes appear only after
     * the caller notifies the RecyclerView.
     */
    @NotNull
    public ArrayList<Schema> schemas = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.schemas.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KeyValueRowBinding bind = KeyValueRowBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_info, parent, false));
        return new ProductInfoViewHolder(bind.getRoot());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductInfoViewHolder holder = (ProductInfoViewHolder) viewHolder;
        Schema schema = this.schemas.get(position);
        KeyValueRowBinding bind = KeyValueRowBinding.bind(holder.itemView);
        // Alternate row backgrounds
        if (position % 2 == 0) {
            // Both branches set a background, so a recycled row never keeps its previous
            // position's color. Positions 0, 2 and 4 get grey180, and odd positions get white.
            bind.getRoot().setBackground(bind.getRoot().getContext().getDrawable(R.color.grey180));
        } else {
            bind.getRoot().setBackground(bind.getRoot().getContext().getDrawable(R.color.white));
        }
        bind.txtKey.setText(schema.getTitle());
        // When f.g returns true for the schema format and "date-time", the raw value string goes
        // through formatDateDashed. Otherwise the string is shown unchanged.
        if (ch.qos.logback.core.net.ssl.f.g(schema.getFormat(), "date-time")) {
            bind.txtValue.setText(OrderUtils.INSTANCE.formatDateDashed(schema.getValueString()));
        } else {
            bind.txtValue.setText(schema.getValueString());
        }
    }
}
