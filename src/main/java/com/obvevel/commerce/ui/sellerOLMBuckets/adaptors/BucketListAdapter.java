/*
 * Renders a list of sort options, one row per SortingModel, each showing a title, a direction
 * label and an arrow. onCreateViewHolder inflates an InventorySortingItemBinding and wraps it in
 * BucketListViewHolder. onBindViewHolder reads the item's selected and direction flags to choose
 * the arrow, the label text and the tint. It then attaches a BucketClickListener to the row's
 * option group, built with the adapter, the item, the onSortSelected callback and the holder. The
 * adapter reads the list it is given directly, so the caller owns it and must notify the adapter
 * after changing it.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.InventorySortingItemBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.SortingModel;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class BucketListAdapter extends RecyclerView.Adapter {

    @NotNull
    public final List<SortingModel> items;
    @NotNull
    public final Function3<String, String, Boolean, Unit> onSortSelected;

    /**
     * The callback is declared contravariant in its arguments; the unchecked cast stores it with
     * exact String, String, Boolean types so it can be handed on unchanged.
     */
    public BucketListAdapter(@NotNull List<SortingModel> items, @NotNull Function3<? super String, ? super String, ? super Boolean, Unit> onSortSelected) {
        this.items = items;
        this.onSortSelected = (Function3<String, String, Boolean, Unit>)onSortSelected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BucketListViewHolder holder = (BucketListViewHolder) viewHolder;
        final SortingModel item = this.items.get(position);
        final Function3<String, String, Boolean, Unit> onSort = this.onSortSelected;
        holder.binding.txtTitle.setText(item.getTitle());
        holder.binding.txtValue.setText(item.getSortingType());
        // Three titles take value-style labels (Low to High / High to Low). Any other title takes
        // time-style labels, including a null one, since Objects.equals tolerates null. Example: a
        // selected "Order Value" with isStateUp false shows a downward arrow and "High to Low".
        if(item.isSelected()) {
            if(item.isStateUp()) {
                holder.binding.imgIndication.setImageResource(R.drawable.ic_arrow_upward);
                if(!java.util.Objects.equals(item.getTitle(), "Order Value") && !java.util.Objects.equals(item.getTitle(), "Orders in TAT") && !java.util.Objects.equals(item.getTitle(), "Total Value")) {
                    holder.binding.txtValue.setText("Latest First");
                } else {
                    holder.binding.txtValue.setText("Low to High");
                }
            } else {
                holder.binding.imgIndication.setImageResource(R.drawable.ic_arrow_downward);
                if(!java.util.Objects.equals(item.getTitle(), "Order Value") && !java.util.Objects.equals(item.getTitle(), "Orders in TAT") && !java.util.Objects.equals(item.getTitle(), "Total Value")) {
                    holder.binding.txtValue.setText("Oldest First");
                } else {
                    holder.binding.txtValue.setText("High to Low");
                }
            }

            // Selected rows tint both the label and the arrow in the highlight colour; the
            // MULTIPLY filter combines that colour with the arrow drawable.
            android.support.v4.media.a.i(holder.binding.txtValue, R.color.color_004FFA);
            InventorySortingItemBinding binding = holder.binding;
            binding.imgIndication.setColorFilter(ContextCompat.getColor(binding.txtValue.getContext(), R.color.color_004FFA), PorterDuff.Mode.MULTIPLY);
        } else {
            // An unselected row shows the upward arrow and the ascending label in grey, whatever
            // its stored direction, so a recycled row never keeps a previous highlight.
            holder.binding.imgIndication.setImageResource(R.drawable.ic_arrow_upward);
            if(!java.util.Objects.equals(item.getTitle(), "Order Value") && !java.util.Objects.equals(item.getTitle(), "Orders in TAT") && !java.util.Objects.equals(item.getTitle(), "Total Value")) {
                holder.binding.txtValue.setText("Latest First");
            } else {
                holder.binding.txtValue.setText("Low to High");
            }

            android.support.v4.media.a.i(holder.binding.txtValue, R.color.grey_6B6B6B);
            InventorySortingItemBinding binding = holder.binding;
            binding.imgIndication.setColorFilter(ContextCompat.getColor(binding.txtValue.getContext(), R.color.grey_6B6B6B), PorterDuff.Mode.MULTIPLY);
        }

        Group grpOptionValue = holder.binding.grpOptionValue;
        // A new listener is attached on every bind so the click carries the item and holder
        // currently at this position.
        ViewUtils2.setOnClickListenerForGroup(grpOptionValue, new BucketClickListener(this, item, onSort, holder, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row gets its own binding, which the holder keeps so later binds reach the views
        // through it.
        InventorySortingItemBinding binding = InventorySortingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new BucketListViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class BucketListViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final InventorySortingItemBinding binding;

        public BucketListViewHolder(@NotNull InventorySortingItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
