/*
 * Backs a grid of 28 fixed colour tiles, each a ColorItem holding a name plus checked and dimmed
 * flags. onBindViewHolder copies those flags onto a ColorSelectView and attaches a
 * ColorCheckListener. That listener refuses dimmed, unchecked tiles and otherwise reports changes
 * to the OnColorCheckedListener given at construction. clearSelection resets the checked flags
 * across the list.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ColorSelectBinding;

import java.util.Iterator;
import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorSelectAdapter extends RecyclerView.Adapter {
    /**
     * Replaceable list of tiles; the positions reported to the listener index into it.
     */
    @NotNull
    public List<ColorItem> colors;
    @NotNull
    public final OnColorCheckedListener listener;

    public ColorSelectAdapter(@NotNull OnColorCheckedListener listener) {
        this.listener = listener;
        // Each preset passes mask 6, whose bit 0 is clear, so every name is kept; all start
        // unchecked and undimmed.
        this.colors = kotlin.collections.CollectionsKt.listOf(new ColorItem[]{new ColorItem("Beige", 6), new ColorItem("Black", 6), new ColorItem("Blue", 6), new ColorItem("Bronze", 6), new ColorItem("Charcoal", 6), new ColorItem("Coffee Brown", 6), new ColorItem("Gold", 6), new ColorItem("Golden", 6), new ColorItem("Green", 6), new ColorItem("Grey", 6), new ColorItem("Maroon", 6), new ColorItem("Metallic", 6), new ColorItem("Navy Blue", 6), new ColorItem("Off-white", 6), new ColorItem("Olive", 6), new ColorItem("Orange", 6), new ColorItem("Peach", 6), new ColorItem("Pink", 6), new ColorItem("Purple", 6), new ColorItem("Red", 6), new ColorItem("Silver", 6), new ColorItem("Tan", 6), new ColorItem("Transparent", 6), new ColorItem("Turquoise", 6), new ColorItem("White", 6), new ColorItem("Yellow", 6), new ColorItem("Brown", 6), new ColorItem("Multi-Coloured", 6)});
    }

    /**
     * Only the model changes; views already bound keep their checked look until they are rebound.
     */
    public final void clearSelection() {
        Iterator<ColorItem> iterator = this.colors.iterator();

        while (iterator.hasNext()) {
            iterator.next().checked = false;
        }

    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        ColorItem colorItem = this.colors.get(position);
        ColorSelectBinding binding = ColorSelectBinding.bind(holder.itemView);
        // A null name skips the whole bind, so no check listener is attached to that tile.
        if (colorItem.name != null) {
            binding.colorSelectView.setColor(colorItem.name);
            binding.colorSelectView.setChecked(colorItem.checked);
            if (colorItem.dimmed) {
                // Dimmed tiles are drawn at half opacity; both branches set alpha, so a recycled
                // view is always reset.
                binding.colorSelectView.setAlpha(0.5F);
            } else {
                binding.colorSelectView.setAlpha(1.0F);
            }
            // State is applied before the new listener is attached, so any callback raised by
            // setChecked above reaches the previous listener, not this one.
            binding.colorSelectView.setCheckChangeListener(new ColorCheckListener(this, position, binding));
        }
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ColorSelectBinding binding = ColorSelectBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_color, parent, false));
        return new ColorViewHolder(binding.rootView);
    }

    public int getItemCount() {
        return this.colors.size();
    }

    /**
     * Receives the tile's position and the view's checked state for each change the tile accepts.
     */
    public interface OnColorCheckedListener {
        void onColorChecked(int position, boolean checked);
    }

    public static final class ColorItem {
        @Nullable
        public String name;
        public boolean checked;
        public boolean dimmed;

        public ColorItem() {
            // Mask 7 has bit 0 set, so this item gets a null name and is skipped at bind.
            this((String) null, 7);
        }

        /**
         * Only bit 0 of mask is read: 6 (binary 110) keeps the name, 7 (binary 111) drops it.
         */
        public ColorItem(String name, int mask) {
            // when bit 0 of mask is set the name is left null
            this.name = (mask & 1) != 0 ? null : name;
            this.checked = false;
            this.dimmed = false;
        }

    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
