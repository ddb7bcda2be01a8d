/*
 * Lists FilterCheckBoxValue options as checkbox rows in a RecyclerView. Each bind copies the
 * option's value and isChecked flag into a row inflated from item_checkbox. Row clicks go to an
 * ActionClickListener that also receives the whole items list and the onSelectionChanged callback,
 * so selection changes are reported through that callback and not by this adapter.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CheckBoxItemBinding;
import com.obvevel.commerce.ui.cart.adapter.ActionClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CheckboxListAdapter extends RecyclerView.Adapter<CheckboxListAdapter.CheckboxViewHolder> {

    @NotNull
    public final Function1<List<FilterCheckBoxValue>, Unit> onSelectionChanged;

    /**
     * Read directly by getItemCount and onBindViewHolder, so after replacing or changing it
     * callers must notify the adapter for RecyclerView to re-query the count and rebind rows.
     */
    @NotNull
    public List<FilterCheckBoxValue> items;

    public CheckboxListAdapter(@NotNull List<FilterCheckBoxValue> items, @NotNull Function1<? super List<FilterCheckBoxValue>, Unit> onSelectionChanged) {
        this.items = items;
        // Casting through the raw Function1 narrows the wildcard parameter type; erasure makes
        // this a no-op at runtime.
        this.onSelectionChanged = (Function1<List<FilterCheckBoxValue>, Unit>) (Function1) onSelectionChanged;
    }

    @Override
    public CheckboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBoxItemBinding itemBinding = CheckBoxItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbox, parent, false));
        return new CheckboxViewHolder(itemBinding.rootLayout);
    }

    @Override
    public void onBindViewHolder(CheckboxViewHolder holder, int position) {
        holder.bindData(items.get(position), onSelectionChanged, items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CheckboxViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_VIEW_TYPE = 0;

        public CheckboxViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        /**
         * Looks up the child views from itemView again on every call and attaches a new click
         * listener each time, so a recycled row acts on its current option and not the one it
         * showed before.
         */
        public void bindData(@NotNull FilterCheckBoxValue option, @NotNull Function1<List<FilterCheckBoxValue>, Unit> onSelectionChanged, @NotNull List<FilterCheckBoxValue> items) {
            CheckBoxItemBinding binding = CheckBoxItemBinding.bind(this.itemView);

            binding.label.setText(option.getValue());
            binding.checkBox.setChecked(option.isChecked);

            binding.rootLayout.setOnClickListener(new ActionClickListener(option, binding, onSelectionChanged, items, 2));
        }
    }
}
