/*
 * Renders DynamicChipData items as checkable Material chips through ListAdapter, which diffs
 * submitted lists with ChipDiffCallback. Each bind turns the underscore-separated key into a
 * display label. It then paints the stroke, text, background and close icon from isSelected. Taps
 * go from the chip to the holder's onClick, a ChipToggleHandler built around this adapter, with
 * the position read at tap time. listener, selectedPosition and recyclerView are public fields
 * that other code sets and reads.
 */
package com.obvevel.commerce.ui.order.adapter;

import kotlin.text.StringsKt;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ChipPairBinding;
import com.obvevel.commerce.ui.order.data.DynamicChipData;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChipAdapter extends ListAdapter<DynamicChipData, ChipAdapter.ChipViewHolder> {
    public final ChipListener listener;
    /**
     * Starts at -1, which is not an adapter position; nothing in this class changes it afterwards.
     */
    public int selectedPosition;
    @Nullable
    public RecyclerView recyclerView;

    public ChipAdapter(@NotNull ChipListener listener) {
        super(new ChipDiffCallback());
        this.listener = listener;
        this.selectedPosition = -1;
    }
    /**
     * Scrolls the attached chip row back to its first chip, so a newly selected chip that was moved
     * to the front is in view. Does nothing before recyclerView is set.
     */
    public final void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Only flips isSelected on the given objects; it neither submits a list nor notifies, so rows
     * repaint only when the caller submits or rebinds.
     */
    public final void clearSelection(List<DynamicChipData> list) {
        for (DynamicChipData item : list) {
            item.isSelected = false;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ChipViewHolder holder, int position) {
        DynamicChipData data = getItem(position);
        // Any failure while binding is logged through Timber and swallowed, leaving the chip with
        // whatever was set before the throw.
        try {
            // Label built from the underscore-separated key, parts joined with spaces
            StringBuilder label = new StringBuilder();
            CapitalizeFirstLetter capitalize = new CapitalizeFirstLetter();
            // Split with limit 0 keeps empty parts. A space goes before each part except while
            // label is still empty, e.g. "order_status" gives the parts "order" and "status",
            // joined by one space.
            for (String part : StringsKt.split(data.chipLabel, new String[]{"_"}, false, 0)) {
                if (label.length() > 0) {
                    label.append(' ');
                }
                label.append(capitalize.invoke(part));
            }
            holder.binding.chip.setText(label);
            holder.binding.chip.setChecked(data.isSelected);
            // The position is read when the chip is tapped, not captured at bind, so it stays
            // correct after items move.
            holder.binding.chip.setOnClickListener(v -> holder.onClick.invoke(holder.getAbsoluteAdapterPosition()));
            // Each of the four color calls picks its resource from isSelected, so a selection
            // change needs a rebind to repaint the chip.
            holder.binding.chip.setChipStrokeColor(ColorStateList.valueOf(
                    ContextCompat.getColor(holder.binding.chip.getContext(), data.isSelected ? R.color.blue_004FFA : R.color.grey_6B6B6B)));
            holder.binding.chip.setTextColor(ContextCompat.getColor(
                    holder.binding.chip.getContext(), data.isSelected ? R.color.blue_004FFA : R.color.grey_6B6B6B
            ));
            holder.binding.chip.setChipBackgroundColor(ColorStateList.valueOf(
                    ContextCompat.getColor(holder.binding.chip.getContext(), data.isSelected ? R.color.blue_E9F0FC : R.color.transparent)
            ));
            holder.binding.chip.setCloseIconTint(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    holder.binding.chip.getContext(),
                                    data.isSelected ? R.color.blue_004FFA : R.color.grey_c4c4c4
                            )
                    )
            );
            // Only a selected chip shows its close icon.
            holder.binding.chip.setCloseIconVisible(data.isSelected);
        }catch (Exception e){
            timber.log.Timber.e("Exception Occurred: %s", String.valueOf(e.getMessage()));
        }
    }

    @NotNull
    @Override
    public ChipViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dynamic_filter_chip, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The item layout's root must itself be a Chip, otherwise this cast throws
        // ClassCastException; the binding then receives that one view as both root and chip.
        Chip chip = (Chip) view;
        ChipPairBinding chipPairBinding = new ChipPairBinding(chip, chip);
        return new ChipViewHolder(chipPairBinding, new ChipToggleHandler(this));
    }

    public static final class ChipViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ChipPairBinding binding;
        @NotNull
        public final Function1<Integer, Unit> onClick;

        public ChipViewHolder(@NotNull ChipPairBinding binding, @NotNull Function1<? super Integer, Unit> onClick) {
            super(binding.rootView);
            this.binding = binding;
            this.onClick = (Function1<Integer, Unit>) onClick;
        }
    }


    public static final class ChipDiffCallback extends DiffUtil.ItemCallback<DynamicChipData> {
        @Override
        public boolean areItemsTheSame(DynamicChipData oldItem, DynamicChipData newItem) {
            // Items are matched on chipLabel together with isDateChip, so a date chip and a plain
            // chip with the same label count as different items.
            return ch.qos.logback.core.net.ssl.f.g(oldItem.chipLabel, newItem.chipLabel)
                    && oldItem.isDateChip == newItem.isDateChip;
        }

        @Override
        public boolean areContentsTheSame(DynamicChipData oldItem, DynamicChipData newItem) {
            // Including isSelected makes a selection toggle a content change, so ListAdapter
            // rebinds that chip rather than treating it as a new item.
            return oldItem.isSelected == newItem.isSelected
                    && ch.qos.logback.core.net.ssl.f.g(oldItem.chipLabel, newItem.chipLabel)
                    && oldItem.isDateChip == newItem.isDateChip;
        }
    }

    /**
     * Neither method is called in this file; the adapter only stores the listener.
     */
    public interface ChipListener {
        void onChipClicked(@NotNull String chipKey);
        void onDateChipClicked();
    }
}
