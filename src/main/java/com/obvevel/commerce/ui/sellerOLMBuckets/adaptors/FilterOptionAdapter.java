/*
 * Shows each selected filter value as a removable row. Every bind writes the value's text and
 * wires the row's cross view to report the row position to the onOptionClick function given at
 * construction. The options list is a mutable field, so a caller that swaps or edits it has to
 * notify the adapter for the rows and getItemCount to match.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SelectedFilterBinding;
import com.obvevel.commerce.ui.filter.ui.adaptor.ClickActionListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FilterOptionAdapter extends RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder> {
    @NotNull
    public List<FilterCheckBoxValue> options;
    @NotNull
    public final Function1<Integer, Unit> onOptionClick;

    @Override
    public void onBindViewHolder(FilterOptionViewHolder holder, int position) {
        FilterCheckBoxValue option = this.options.get(position);
        Function1<Integer, Unit> onOptionClick = this.onOptionClick;
        // The holder keeps only the root view, so the binding is re-derived from itemView on every
        // bind.
        SelectedFilterBinding binding = SelectedFilterBinding.bind(holder.itemView);

        binding.textSelectedFilter.setText(option.getValue());
        // The position is captured at bind time; if items move without a rebind, the reported
        // index is the old one.
        binding.viewCross.setOnClickListener(new ClickActionListener(option, onOptionClick, position, 4));
    }

    @NotNull
    @Override
    public FilterOptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        FilterOptionViewHolder viewHolder = new FilterOptionViewHolder(SelectedFilterBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_filter_option, parent, false)).getRoot());
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    public FilterOptionAdapter(@NotNull List<FilterCheckBoxValue> options, @NotNull Function1<? super Integer, Unit> onOptionClick) {
        this.options = options;
        // The cast only narrows the wildcard so the function can be stored; a function taking any
        // supertype of Integer still accepts the Integer passed to it.
        this.onOptionClick = (Function1<Integer, Unit>) onOptionClick;
    }

    public static final class FilterOptionViewHolder extends RecyclerView.ViewHolder {
        public FilterOptionViewHolder(@NotNull View binding) {
            super(binding);
        }
    }
}
