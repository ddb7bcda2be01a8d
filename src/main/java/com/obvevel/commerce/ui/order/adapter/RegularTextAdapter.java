/*
 * Binds each string in items to the textView of an item_regular_text_view row, one row per
 * element, with no click handling.
 */
package com.obvevel.commerce.ui.order.adapter;

import kotlin.collections.CollectionsKt;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;


import org.jetbrains.annotations.NotNull;

/**
 * A RecyclerView.Adapter that displays a list of text items.
 */
public final class RegularTextAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so no rows appear until a caller assigns a list. Assigning the field does not
     * notify the RecyclerView by itself.
     */
    @NotNull
    public List<String> items = kotlin.collections.CollectionsKt.emptyList();  // empty list

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils2.inflateView(parent.getContext(), R.layout.item_regular_text_view, parent);
        return new ItemViewHolder(view);
    }

    /**
     * getOrNull gives null instead of throwing for a position outside items, which leaves that
     * row's text empty.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).textView.setText(CollectionsKt.getOrNull(items, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final MaterialTextView textView;

        public ItemViewHolder(@NotNull View view) {
            super(view);
            textView = (MaterialTextView) view.findViewById(R.id.textView);
        }
    }
}
