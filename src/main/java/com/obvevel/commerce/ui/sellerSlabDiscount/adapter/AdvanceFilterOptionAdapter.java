/*
 * Shows a list of filter options, each with its label and a check image that stays visible unless
 * the option is unchecked. Each row's click goes to a BucketClickListener built with the row's
 * option, the whole list, the row binding and the click callback.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.LayoutAdvanceFilterOptionItemBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.BucketClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdvanceFilterOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list is treated as empty by getItemCount, and onBindViewHolder then binds a null
     * option.
     */
    @Nullable
    public ArrayList<FilterCheckBoxValue> items;
    @NotNull
    public final Function1<FilterCheckBoxValue, Unit> onItemClick;

    public AdvanceFilterOptionAdapter(@Nullable ArrayList<FilterCheckBoxValue> arrayList, @NotNull Function1<? super FilterCheckBoxValue, Unit> onItemClick) {
        this.items = arrayList;
        this.onItemClick = (Function1<FilterCheckBoxValue, Unit>) onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterCheckBoxValue filterCheckBoxValue;
        RecyclerView.ViewHolder viewHolder = (FilterOptionViewHolder) holder;
        ArrayList<FilterCheckBoxValue> currentItems = this.items;
        if (currentItems != null) {
            // Positions are bounded by getItemCount, so they stay within the list.
            filterCheckBoxValue = currentItems.get(position);
        } else {
            filterCheckBoxValue = null;
        }
        Function1<FilterCheckBoxValue, Unit> callback = this.onItemClick;
        ArrayList<FilterCheckBoxValue> allItems = this.items;
        LayoutAdvanceFilterOptionItemBinding bind = LayoutAdvanceFilterOptionItemBinding.bind(viewHolder.itemView);
        bind.filterNameText.setText(filterCheckBoxValue != null ? filterCheckBoxValue.getLabel() : null);
        // 0 is VISIBLE; the image is reset on every bind because rows are recycled and a previous
        // option may have hidden it.
        bind.selectingImage.setVisibility(0);
        if (filterCheckBoxValue != null && !filterCheckBoxValue.isChecked) {
            // 4 is INVISIBLE, which keeps the image's layout space; a null option leaves the image
            // visible.
            bind.selectingImage.setVisibility(4);
        }
        // The listener captures this row's option and binding, so it is rebuilt on each bind
        // rather than set once when the row is created.
        bind.filterItemRoot.setOnClickListener(new BucketClickListener(filterCheckBoxValue, allItems, bind, callback, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView adds the row itself.
        LayoutAdvanceFilterOptionItemBinding binding = LayoutAdvanceFilterOptionItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_advance_filter_option_item, parent, false));
        // The holder keeps only the root view, so onBindViewHolder binds it again to reach the
        // child views.
        return new FilterOptionViewHolder(binding.filterItemRoot);
    }

    @Override
    public final int getItemCount() {
        ArrayList<FilterCheckBoxValue> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public static final class FilterOptionViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;

        public FilterOptionViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
