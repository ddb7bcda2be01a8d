/*
 * RecyclerView adapter listing SubCategoryValueList titles, one text row each. The onItemClick
 * function is stored for use by the click listener that each bind attaches with the adapter and
 * the row's item.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.api.model.dynamicFilter.SubCategoryValueList;
import com.obvevel.commerce.databinding.ItemCategoryBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class SubCategoryAdapter extends RecyclerView.Adapter {

    @NotNull
    public final Function1<SubCategoryValueList, Unit> onItemClick;

    /**
     * Mutable list that starts empty; the caller changes it in place or replaces it, and rows
     * update only after a RecyclerView notify call.
     */
    @NotNull
    public ArrayList<SubCategoryValueList> items;

    public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public ItemCategoryBinding binding;
        @NotNull
        public final MaterialTextView titleView;

        public SubCategoryViewHolder(@NotNull ItemCategoryBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // Kept as a field so onBindViewHolder can set the text without going through the
            // binding.
            this.titleView = binding.textCategoryName;
        }
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemCategoryBinding binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        parent.getContext();
        return new SubCategoryViewHolder(binding);
    }

    public int getItemCount() {
        return items.size();
    }

    public SubCategoryAdapter(@NotNull Function1<? super SubCategoryValueList, Unit> onItemClick) {
        // The unchecked cast narrows the wildcard type; Function1 only takes its argument in, so
        // any function that accepts a SubCategoryValueList fits.
        this.onItemClick = (Function1<SubCategoryValueList, Unit>) onItemClick;
        items = new ArrayList();
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder)holder;

        SubCategoryValueList item = items.get(position);
        subCategoryViewHolder.titleView.setText(item.getTitle());
        // A new listener on each bind captures this row's item, so a recycled holder is tied to
        // the item it currently shows.
        subCategoryViewHolder.itemView.setOnClickListener(new com.payu.ui.model.adapters.c(this, item, 15));
    }
}
