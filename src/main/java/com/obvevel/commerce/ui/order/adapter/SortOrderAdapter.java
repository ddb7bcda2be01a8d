/*
 * Shows sort options as rows, each with a title, a direction label and an arrow. The selected row
 * is tinted and shows the direction given by isStateUp; every other row shows the up arrow and the
 * latest label in grey. The adapter never changes the models itself. For each row, an
 * ActionClickListener receives the adapter, the item, the holder and onSortSelected, and is set on
 * the option group.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.InventorySortingItemBinding;
import com.obvevel.commerce.ui.cart.adapter.ActionClickListener;
import com.obvevel.commerce.ui.order.data.OrderSortingDataModel;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public final class SortOrderAdapter extends RecyclerView.Adapter {
    @NotNull
    public final List<OrderSortingDataModel> items;
    @NotNull
    public final Function4<String, String, Boolean, String, Unit> onSortSelected;

    public SortOrderAdapter(@NotNull List<OrderSortingDataModel> items,
            @NotNull Function4<? super String, ? super String, ? super Boolean, ? super String, Unit> onSortSelected) {
        this.items = items;
        this.onSortSelected = (Function4<String, String, Boolean, String, Unit>) onSortSelected;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class SortViewHolder extends RecyclerView.ViewHolder {
       public static final int FLAG_NONE = 0x0;

        @NotNull
        public final InventorySortingItemBinding binding;

        public SortViewHolder(@NotNull InventorySortingItemBinding binding) {

            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        InventorySortingItemBinding binding = InventorySortingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new SortViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        final SortViewHolder sortViewHolder = (SortViewHolder) holder;
        final OrderSortingDataModel item = items.get(position);
        final Function4<String, String, Boolean, String, Unit> onSortSelected = this.onSortSelected;

        sortViewHolder.binding.txtTitle.setText(item.title);
        // This value is always overwritten below by the latest or oldest label, so sortingType
        // shows only until that call runs.
        sortViewHolder.binding.txtValue.setText(item.sortingType);

        // The selected option is highlighted and shows its sort direction
        if (item.isSelected) {
            // For the selected row, isStateUp picks the up arrow with the latest label or the down
            // arrow with the oldest label.
            if (item.isStateUp) {
                sortViewHolder.binding.imgIndication.setImageResource(R.drawable.ic_arrow_upward);
                sortViewHolder.binding.txtValue.setText(sortViewHolder.binding.rootLayout.getContext().getString(R.string.sortOrderLatest));
            } else {
                sortViewHolder.binding.imgIndication.setImageResource(R.drawable.ic_arrow_downward);
                sortViewHolder.binding.txtValue.setText(sortViewHolder.binding.rootLayout.getContext().getString(R.string.sortOrderOldest));
            }
            android.support.v4.media.a.i(sortViewHolder.binding.txtValue, R.color.color_004FFA);
            // The arrow is tinted with the same color resource as the label, so the two match.
            sortViewHolder.binding.imgIndication.setColorFilter(ContextCompat.getColor(sortViewHolder.binding.txtValue.getContext(), R.color.color_004FFA), PorterDuff.Mode.MULTIPLY);
        } else {

            // Unselected rows always show the up arrow and the latest label, whatever their
            // isStateUp is.
            sortViewHolder.binding.imgIndication.setImageResource(R.drawable.ic_arrow_upward);
            sortViewHolder.binding.txtValue.setText(sortViewHolder.binding.rootLayout.getContext().getString(R.string.sortOrderLatest));

            android.support.v4.media.a.i(sortViewHolder.binding.txtValue, R.color.grey_6B6B6B);
            sortViewHolder.binding.imgIndication.setColorFilter(ContextCompat.getColor(sortViewHolder.binding.txtValue.getContext(), R.color.grey_6B6B6B), PorterDuff.Mode.MULTIPLY);
        }

        // Rebinding replaces the click listener on the group with one built for the current item
        // and holder, with 1 as its last argument.
        ViewUtils2.setOnClickListenerForGroup(sortViewHolder.binding.grpOptionValue, new ActionClickListener(SortOrderAdapter.this, item, sortViewHolder, onSortSelected, 1));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
