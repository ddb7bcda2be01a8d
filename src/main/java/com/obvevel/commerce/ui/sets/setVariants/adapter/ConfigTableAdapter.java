/*
 * Shows a list of SetVariantConfig rows, each with a title and a quantity stepper, and can switch
 * every row into a checkbox selection mode. The shared selectionMode flag decides at bind time
 * whether a row shows its checkmark or its stepper. Each bind attaches new listener objects that
 * capture that row's item, holder and adapter. Edits and selections are written straight into the
 * SetVariantConfig objects in items. setSelectionMode only changes the flag and the models, so
 * rows show the new mode only after they are bound again.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.AddQuantityItemBinding;
import com.obvevel.commerce.ui.bottomsheet.BottomSheetClickListener;
import com.obvevel.commerce.ui.bottomsheet.OnClickDispatcher;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfigTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; every use in this file and its listener classes checks for null first, so
     * events are dropped while it is unset.
     */
    @Nullable
    public ConfigTableListener listener;
    /**
     * Never assigned in this class, so the caller must set it before the RecyclerView asks for
     * getItemCount or binds a row.
     */
    public ArrayList<SetVariantConfig> items;
    /**
     * When true, rows show checkboxes instead of steppers, and ItemLongClickListener ignores long
     * presses.
     */
    public boolean selectionMode;

    public interface ConfigTableListener {
        void onItemLongPressed(int i);

        void onItemSelected(@NotNull SetVariantConfig setVariantConfig);

        void onQuantityChanged(@NotNull SetVariantConfig setVariantConfig);

        void onSelectionCountChanged(int i);
    }

    /**
     * Holds the row binding so that bind code and ConfigQuantityChangeListener can reach the
     * stepper and checkmark views.
     */
    public final class ConfigViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        @NotNull
        public final AddQuantityItemBinding binding;

        public ConfigViewHolder(@NotNull View view) {
            super(view);
            this.binding = AddQuantityItemBinding.bind(view);
        }

        /**
         * True paints the light highlight color and the blue checked box. False sets a transparent
         * background (color 0) and the empty box.
         */
        public final void setChecked(boolean z) {
            AddQuantityItemBinding binding = this.binding;
            if (z) {
                View rootLayout = binding.rootView;
                rootLayout.setBackgroundColor(rootLayout.getContext().getColor(R.color.blue_e9f0fc));
                binding.imgCheckmark.setImageResource(R.drawable.selected_check_box_blue);
                return;
            }
            binding.rootView.setBackgroundColor(0);
            this.binding.imgCheckmark.setImageResource(R.drawable.unselected_check_box);
        }
    }

    public ConfigTableAdapter(@Nullable ConfigTableListener configTableListener) {
        this.listener = configTableListener;
    }

    /**
     * Turns selection mode off and clears isSelected on every item. The RecyclerView is not
     * notified here.
     */
    public static void clearSelection(ConfigTableAdapter configTableAdapter) {
        configTableAdapter.setSelectionMode(false, null);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ConfigViewHolder configViewHolder = (ConfigViewHolder) viewHolder;
        // Tells the RecyclerView not to recycle this holder for other positions.
        configViewHolder.setIsRecyclable(false);
        SetVariantConfig setVariantConfig = this.items.get(i);
        AddQuantityItemBinding binding = configViewHolder.binding;
        binding.vwQuantitySelection.setMaxLengthOfEdittext(4);
        binding.textTitle.setText(setVariantConfig.name);
        configViewHolder.binding.vwQuantitySelection.setMinQty(1);
        configViewHolder.binding.vwQuantitySelection.setQuantity(setVariantConfig.count);
        // The dimming rule here matches the one in ConfigQuantityChangeListener, so a freshly
        // bound row with count 1 starts with decrement dimmed.
        configViewHolder.binding.vwQuantitySelection.setDecrementDimmed(setVariantConfig.count < 2);
        boolean isSelected = setVariantConfig.isSelected;
        if (this.selectionMode) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden stepper still takes up its
            // space and the row keeps its height.
            configViewHolder.binding.imgCheckmark.setVisibility(0);
            configViewHolder.binding.vwQuantitySelection.setVisibility(4);
            configViewHolder.setChecked(isSelected);
        } else {
            ViewUtils2.hide(configViewHolder.binding.imgCheckmark);
            configViewHolder.binding.vwQuantitySelection.setVisibility(0);
            // Outside selection mode the highlight is always cleared, even when the item's
            // isSelected is still true.
            configViewHolder.setChecked(false);
        }
        binding.imgCheckmark.setOnClickListener(new BottomSheetClickListener(setVariantConfig, configViewHolder, this, 3));
        binding.rootView.setOnClickListener(new OnClickDispatcher(this, setVariantConfig, configViewHolder, 6));
        configViewHolder.binding.vwQuantitySelection.setQtyChangeListener(new ConfigQuantityChangeListener(setVariantConfig, configViewHolder, this));
        // Captures the bind-time index i, not the holder's live adapter position.
        configViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AddQuantityItemBinding binding = AddQuantityItemBinding.bind(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_set_variant_config_table, viewGroup, false));
        return new ConfigViewHolder(binding.rootView);
    }

    /**
     * With false, every item's isSelected is cleared and num is ignored. With true and a non-null
     * num, only that index is marked: setSelectionMode(true, 2) selects items.get(2). With true
     * and null, only the flag changes. An index outside the list throws from ArrayList.get.
     */
    public final void setSelectionMode(boolean z, @Nullable Integer num) {
        this.selectionMode = z;
        if (!z) {
            ArrayList<SetVariantConfig> arrayList = this.items;
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator<SetVariantConfig> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().isSelected = false;
                results.add(Unit.INSTANCE);
            }
        } else if (num != null) {
            int intValue = num.intValue();
            this.items.get(intValue).isSelected = true;
        }
    }

    /**
     * Counts the items whose isSelected is true and reports that count; for example, four items
     * with two selected report 2. Nothing is computed when no listener is set.
     */
    public final void notifySelectionCount() {
        ConfigTableListener configTableListener = this.listener;
        if (configTableListener != null) {
            ArrayList<SetVariantConfig> selected = new ArrayList<>();
            for (SetVariantConfig setVariantConfig : this.items) {
                if (setVariantConfig.isSelected) {
                    selected.add(setVariantConfig);
                }
            }
            configTableListener.onSelectionCountChanged(selected.size());
        }
    }
}
