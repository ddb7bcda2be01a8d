/*
 * Shows a fixed list of product schema entries as a two-column key/value table, capitalizing each
 * title with ViewUtils2 and striping rows white and grey. The list is handed in at construction
 * and kept as the same reference, so later edits by the caller show up only after the RecyclerView
 * is notified.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.KeyValueBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ProductInfoTableAdapter extends RecyclerView.Adapter {
    public final class ProductInfoTableViewHolder extends RecyclerView.ViewHolder {
        public ProductInfoTableViewHolder(@NotNull View view) {
            super(view);
        }
    }

    @NotNull
    public final ArrayList<Schema> schemas;

    public ProductInfoTableAdapter(@NotNull ArrayList<Schema> schemas) {
        // Stores the caller's list itself rather than a copy, so the adapter and the caller share
        // one list.
        this.schemas = schemas;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.schemas.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KeyValueBinding bind = KeyValueBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_info_table_form, parent, false));
        return new ProductInfoTableViewHolder(bind.rootView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductInfoTableViewHolder holder = (ProductInfoTableViewHolder) viewHolder;
        Schema schema = this.schemas.get(position);
        KeyValueBinding bind = KeyValueBinding.bind(holder.itemView);
        bind.keyText.setText(ViewUtils2.capitalizeWords(schema.getTitle()));
        bind.valueText.setText(schema.getValueString());
        // Alternate row backgrounds
        int backgroundColor = holder.getBindingAdapterPosition() % 2 == 0 ? ContextCompat.getColor(holder.itemView.getContext(), android.R.color.white) : ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_background);
        bind.container.setBackgroundColor(backgroundColor);
    }
}
