/*
 * Lists SetVariantConfig rows, each with a quantity selector bounded 1 to 9999, and switches
 * between a quantity mode and a selection mode that shows checkmarks. Tapping a row or its
 * checkmark turns selection mode on, toggles that item's isSelected and reports how many items are
 * selected. Quantity edits go through QuantityChangeListener and long presses through
 * SetVariantLongClickListener, and both reach the same optional ConfigItemListener. Selection
 * state is stored on the items themselves, so it survives rebinding. items must be assigned before
 * use, because every method reads it.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.AddQuantityItemBinding;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.AddQuantitySelectView;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantConfigAdapter extends RecyclerView.Adapter {

    /**
     * Read by the long-click listener, which ignores long presses while this is true, and by
     * onBindViewHolder to choose between checkmark and quantity layout.
     */
    public boolean selectionMode;
    public ArrayList<SetVariantConfig> items;
    @Nullable
    public ConfigItemListener listener;

    public SetVariantConfigAdapter(@Nullable ConfigItemListener listener) {
        this.listener = listener;
    }

    /**
     * Turning selection off clears isSelected on every item. Turning it on with an index marks
     * just that item, and with a null index only the flag changes. No rows are notified here, so
     * the caller must refresh the list for the change to show.
     */
    public final void setSelectionMode(boolean selection, @Nullable Integer index) {
        selectionMode = selection;
        if (!selection) {
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (SetVariantConfig item : items) {
                item.isSelected = false;
                results.add(Unit.INSTANCE);
            }
        } else if (index != null) {
            items.get(index.intValue()).isSelected = true;
        }
    }

    /**
     * Leaves selection mode and clears every item's selection.
     */
    public static void clearSelection(SetVariantConfigAdapter adapter) {
        adapter.setSelectionMode(false, null);
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConfigViewHolder viewHolder = (ConfigViewHolder) holder;
        // Keeps RecyclerView from handing this holder to another position while its listeners hold
        // this item and bind-time position.
        viewHolder.setIsRecyclable(false);
        SetVariantConfig item = items.get(position);
        AddQuantityItemBinding binding = viewHolder.binding;
        binding.textTitle.setText(item.name);
        AddQuantitySelectView quantitySelection = binding.vwQuantitySelection;
        // Four characters are enough for the 9999 maximum set below.
        quantitySelection.setMaxLengthOfEdittext(4);
        quantitySelection.setMinQty(1);
        quantitySelection.setQuantity(item.count);
        quantitySelection.setMaxQty(9999);
        // Minus is dimmed at a count of 1 or less, which matches the minimum of 1 and the rule
        // QuantityChangeListener applies on each change.
        quantitySelection.setDecrementDimmed(item.count < 2);

        // In selection mode the quantity selector is INVISIBLE, so the row keeps its height, and
        // the checkmark reflects the stored selection. Otherwise the row is drawn unselected even
        // if isSelected is still set.
        if (selectionMode) {
            viewHolder.binding.imgCheckmark.setVisibility(View.VISIBLE);
            viewHolder.binding.vwQuantitySelection.setVisibility(View.INVISIBLE);
            viewHolder.setSelected(item.isSelected);
        } else {
            ViewUtils2.hide(viewHolder.binding.imgCheckmark);
            viewHolder.binding.vwQuantitySelection.setVisibility(View.VISIBLE);
            viewHolder.setSelected(false);
        }

        binding.imgCheckmark.setOnClickListener(v -> {
            // A tap enters selection mode but does not rebind other rows, so their checkmarks
            // appear only when they are next bound.
            selectionMode = true;
            item.isSelected = !item.isSelected;
            viewHolder.setSelected(item.isSelected);
            reportSelectedCount();
        });

        binding.rootView.setOnClickListener(v -> {
            selectionMode = true;
            item.isSelected = !item.isSelected;
            viewHolder.setSelected(item.isSelected);
            reportSelectedCount();
        });

        // A new listener on each bind ties the selector to this item, and the long-click listener
        // captures the bind-time position.
        binding.vwQuantitySelection.setQtyChangeListener(new QuantityChangeListener(item, binding, this));
        viewHolder.itemView.setOnLongClickListener(new SetVariantLongClickListener(this, position));
    }

    /**
     * Counts selected items by scanning the whole list, so rows that are off screen are included;
     * nothing is counted when no listener is set.
     */
    public final void reportSelectedCount() {
        ConfigItemListener listener = this.listener;
        if (listener != null) {
            ArrayList<SetVariantConfig> selected = new ArrayList<>();
            for (SetVariantConfig item : items) {
                if (item.isSelected) {
                    selected.add(item);
                }
            }
            listener.onSelectedCountChanged(selected.size());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddQuantityItemBinding binding = AddQuantityItemBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_set_variant_config_table, parent, false));
        // Inflates with attachToRoot false, and the ViewHolder binds the root again to keep its
        // own binding.
        return new ConfigViewHolder(binding.rootView);
    }

    public final class ConfigViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AddQuantityItemBinding binding;

        public ConfigViewHolder(@NotNull View view) {
            super(view);
            binding = AddQuantityItemBinding.bind(view);
        }

        /**
         * Changes only the background colour and the checkmark image; visibility is left to
         * onBindViewHolder.
         */
        public final void setSelected(boolean selected) {
            AddQuantityItemBinding binding = this.binding;
            if (selected) {
                View rootLayout = binding.rootView;
                rootLayout.setBackgroundColor(rootLayout.getContext().getColor(R.color.blue_e9f0fc));
                binding.imgCheckmark.setImageResource(R.drawable.selected_check_box_blue);
            } else {
                binding.rootView.setBackgroundColor(Color.TRANSPARENT);
                binding.imgCheckmark.setImageResource(R.drawable.unselected_check_box);
            }
        }
    }

    public interface ConfigItemListener {
        void onItemLongClicked(int position);

        void onItemRemoved(@NotNull SetVariantConfig item);

        void onSelectedCountChanged(int selectedCount);

        void onQuantityChanged(@NotNull SetVariantConfig item);
    }
}
