/*
 * Shows filter sub-options as checkbox rows. Each bind writes an option's label and isChecked flag
 * into the row and gives row clicks to a CartClickListener2, which also receives the change
 * callback and the current list. The holder keeps only the root view, so the binding is rebuilt
 * from it on each bind.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemCheckboxBinding;
import com.obvevel.commerce.ui.cart.adapter.CartClickListener2;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterSubOptionValue;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CheckboxAdapter extends RecyclerView.Adapter {

    /**
     * Not final, so the list can be swapped; getItemCount and binding read whichever list is
     * current.
     */
    @NotNull
    public List<FilterSubOptionValue> items;
    @NotNull
    public final Function1<List<FilterSubOptionValue>, Unit> onSelectionChanged;

    public CheckboxAdapter(@NotNull List<FilterSubOptionValue> items, @NotNull Function1<? super List<FilterSubOptionValue>, Unit> onSelectionChanged) {
        this.items = items;
        this.onSelectionChanged = (Function1<List<FilterSubOptionValue>, Unit>) onSelectionChanged;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FilterSubOptionValue item = this.items.get(position);
        final Function1<List<FilterSubOptionValue>, Unit> onChange = this.onSelectionChanged;

        // The list reference is captured at bind time, so a row keeps the list it was bound with
        // until it is bound again.
        List<FilterSubOptionValue> currentList = this.items;

        ItemCheckboxBinding binding = ItemCheckboxBinding.bind(holder.itemView);

        binding.labelText.setText(item.getLabel());
        // The state comes from the model each time because a recycled row may still show another
        // option's check mark.
        binding.checkBox.setChecked(item.isChecked);

        // Set the click listener for the entire row
        binding.rootLayout.setOnClickListener(new CartClickListener2(item, binding, onChange, currentList, 2));


    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkbox, parent, false);
        ItemCheckboxBinding binding = ItemCheckboxBinding.bind(view);

        return new CheckboxViewHolder(binding.rootLayout);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    public static final class CheckboxViewHolder extends RecyclerView.ViewHolder {

        /**
         * Matches the 0 that RecyclerView.Adapter's default getItemViewType returns, as this
         * adapter does not override it.
         */
        public static final int VIEW_TYPE = 0;

        public CheckboxViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
