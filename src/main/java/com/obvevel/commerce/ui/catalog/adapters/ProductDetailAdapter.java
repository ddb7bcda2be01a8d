/*
 * Lists a product's schema fields as title and value rows, formats date-time values and passes the
 * cess field through an extra step. The adapter reads straight from the public schemas list, so
 * code that replaces or fills that list must also tell the adapter that the data changed.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.databinding.ItemProductDetailBinding;
import com.obvevel.commerce.utils.OrderUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ProductDetailAdapter extends RecyclerView.Adapter {
    /**
     * Row i shows schemas.get(i), and getItemCount follows the list's size.
     */
    @NotNull
    public ArrayList<Schema> schemas = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        Schema schema = this.schemas.get(i);
        ItemProductDetailBinding bind = ItemProductDetailBinding.bind(viewHolder.itemView);
        // Kotlin's replace with ignoreCase false strips every "*" from the title, so "Brand*" is
        // shown as "Brand".
        bind.key.setText(kotlin.text.StringsKt.replace(schema.getTitle(), "*", "", false));
        // The value goes through OrderUtils.formatDateDashed only when f.g holds for the schema
        // format and "date-time". Any other format shows the raw value string.
        if (ch.qos.logback.core.net.ssl.f.g(schema.getFormat(), "date-time")) {
            bind.value.setText(OrderUtils.INSTANCE.formatDateDashed(schema.getValueString()));
        } else {
            bind.value.setText(schema.getValueString());
        }
        // For the "cess" key, the value view, the value string and "%" are passed to a.i after the
        // plain value has been set.
        if (ch.qos.logback.core.net.ssl.f.g(schema.getKey(), "cess")) {
            MaterialTextView materialTextView = bind.value;
            androidx.appcompat.graphics.drawable.a.i(schema.getValueString(), "%", materialTextView);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemProductDetailBinding bind = ItemProductDetailBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_detail, viewGroup, false));
        // The holder keeps only the root view, and bind rebinds it on every call.
        return new ProductDetailViewHolder(bind.rootView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.schemas.size();
    }

    public static final class ProductDetailViewHolder extends ViewHolder {
        public ProductDetailViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
