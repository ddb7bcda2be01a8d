/*
 * RecyclerView adapter that lists availability filter options as checkboxes and lets each tap
 * toggle that option's tempSelected flag in place. The list passed in is held by reference, so the
 * toggles land on the caller's ImsAvailabilityFilter objects. onCreateViewHolder inflates a row.
 * ChildViewHolder.bind then fills that row from the item at the given position. It is an inner
 * class so it can reach filterItems and notifyItemChanged.
 */
package com.obvevel.commerce.ui.ims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.AvailabilityOptionBinding;
import com.obvevel.commerce.ui.ims.model.ImsAvailabilityFilter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ImsFilterChildAdapter extends RecyclerView.Adapter<ImsFilterChildAdapter.ChildViewHolder> {

    @NotNull
    public final List<ImsAvailabilityFilter> filterItems;

    public ImsFilterChildAdapter(@NotNull List<ImsAvailabilityFilter> filterItems) {
        this.filterItems = filterItems;
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent,
                                              int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AvailabilityOptionBinding itemRowFilterChildBinding = AvailabilityOptionBinding.bind(layoutInflater.inflate(
                R.layout.ims_inventory_availability_filter_child_item,
                parent,
                false
        ));
        return new ChildViewHolder(itemRowFilterChildBinding.rootLayout);
    }

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    public final class ChildViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public ChildViewHolder(
                @NotNull View itemView
        ) {
            super(itemView);
        }

        public void bind(int position) {
            // The binding is re-created from itemView on each bind rather than kept in the holder,
            // so it always targets the views of this row.
            AvailabilityOptionBinding itemRowFilterChildBinding = AvailabilityOptionBinding.bind(itemView);

            ImsAvailabilityFilter item = filterItems.get(position);
            itemRowFilterChildBinding.availabilityOption.setText(item.title);
            itemRowFilterChildBinding.availabilityOption.setChecked(item.tempSelected);
            // The listener is replaced on every bind, so it always refers to the item last bound
            // to this holder, and the position is the one captured at bind time.
            itemRowFilterChildBinding.availabilityOption.setOnClickListener(v -> {
                item.tempSelected = !item.tempSelected;
                itemRowFilterChildBinding.availabilityOption.setChecked(item.tempSelected);
                // Rebinding the row redraws the checkbox from tempSelected, so an option checked
                // here still shows checked after its view is recycled.
                notifyItemChanged(position);
            });

        }
    }

}
