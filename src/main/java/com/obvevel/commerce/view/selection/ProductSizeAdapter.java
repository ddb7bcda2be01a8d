/*
 * RecyclerView adapter that lists size values as checkable rows. The constructor resets the
 * selected flag on every given item and then sets it for items matching selectedValues, so it
 * changes the caller's objects. Rows are drawn from filteredItems, a separate list holding the
 * same item objects, so a flag changed through a row is seen in items too. Each row's click goes
 * to MultiselectActionClickListener with the item, this adapter, the size text, the row position
 * and its binding.
 */
package com.obvevel.commerce.view.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemSetVariantSizesBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.MultiselectActionClickListener;
import com.obvevel.commerce.view.selection.ProductMultiselectBottomSheet.MultiSelectData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ch.qos.logback.core.net.ssl.f;


import org.jetbrains.annotations.NotNull;

public final class ProductSizeAdapter extends RecyclerView.Adapter {
    @NotNull
    public final SizeSelectionListener listener;
    @NotNull
    public final ArrayList<String> selectedValues;
    @NotNull
    public final List<MultiSelectData> items;
    /**
     * Public and non-final, so it can be swapped; getItemCount and onBindViewHolder read only this
     * list, and row positions index into it.
     */
    @NotNull
    public ArrayList<MultiSelectData> filteredItems;

    public final class SizeViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public SizeViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public interface SizeSelectionListener {
        void onVariantSelected(@NotNull String size, int position, boolean isSelected);
        void onSelectAllChanged(boolean select);
    }

    public ProductSizeAdapter(@NotNull SizeSelectionListener listener, @NotNull ArrayList<String> selectedValues, @NotNull List<MultiSelectData> items) {
        this.listener = listener;
        this.selectedValues = selectedValues;
        this.items = items;

        // Clear every selection, then mark the items whose value is among the selected values
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
        ArrayList<kotlin.Unit> results = new ArrayList<>(capacity);
        Iterator<MultiSelectData> iterator = items.iterator();

        while (iterator.hasNext()) {
            iterator.next().selected = false;
            results.add(kotlin.Unit.INSTANCE);
        }

        // For each selected value the inner loop stops at the first item f.g accepts, so at most
        // one item is marked per value, and a value with no match changes nothing.
        for (String selectedValue : this.selectedValues) {
            int size = this.items.size();
            for (int index = 0; index < size; index++) {
                if (f.g(this.items.get(index).value, selectedValue)) {
                    this.items.get(index).selected = true;
                    break;
                }
            }
        }

        this.filteredItems = new ArrayList<>(this.items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemSetVariantSizesBinding binding = ItemSetVariantSizesBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_variant_sizes, parent, false));
        View root = binding.rootLayout;
        return new SizeViewHolder(root);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        SizeViewHolder sizeViewHolder = (SizeViewHolder) holder;

        MultiSelectData item = this.filteredItems.get(position);
        ItemSetVariantSizesBinding binding = ItemSetVariantSizesBinding.bind(sizeViewHolder.itemView);
        String size = item.value;
        // Rows whose value is null are not bound, so a recycled holder keeps its earlier title,
        // icon and click listener.
        if (size != null) {

            if (item.selected) {
                // 0 is VISIBLE and 4 is INVISIBLE, so the icon keeps its space and the title does
                // not shift.
                binding.iconChecked.setVisibility(0);
            } else {
                binding.iconChecked.setVisibility(4);
            }

            binding.textTitle.setText(size);
            binding.container.setOnClickListener(new MultiselectActionClickListener(item, this, size, position, binding));
        }

    }

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }
}
