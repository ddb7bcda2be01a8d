/*
 * Shows a fixed palette of 28 colours as rows with a swatch, a title and a check icon, with the
 * colours the constructor matches against the given SetVariantType list already marked. allColors
 * keeps every VariantColor, while visibleColors is the list that binding and item count read.
 * visibleColors starts as a new list over the same VariantColor objects, so a flag changed through
 * one list shows through the other. Each bound row gets a VariantClickListener that flips its
 * selected flag, tells the SetVariantSelectListener and redraws the check icon.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ColorItemBinding;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;

import java.util.ArrayList;
import java.util.Iterator;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantColorAdapter extends RecyclerView.Adapter{

    /**
     * VariantClickListener delivers each row toggle through this field.
     */
    @NotNull
    public final SetVariantSelectListener listener;
    /**
     * Master palette; the reference is final, and the selection flags live on its elements.
     */
    @NotNull
    public final ArrayList<VariantColor> allColors;
    /**
     * Positions passed to the listener are indexes into this list, not into allColors.
     */
    @NotNull
    public ArrayList<VariantColor> visibleColors;

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        SetVariantColorViewHolder colorHolder = (SetVariantColorViewHolder) holder;
        SetVariantColorAdapter.VariantColor variant = this.visibleColors.get(position);
        ColorItemBinding binding = ColorItemBinding.bind(colorHolder.itemView);
        String colorName = variant.name;
        // A null name skips the bind entirely and leaves the row without a click listener; the
        // guard also keeps the string switch below from receiving null.
        if (colorName != null) {
            if (variant.selected) {
                // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned
                // whether a row is selected or not.
                binding.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                binding.checkedIcon.setVisibility(View.INVISIBLE);
            }

            binding.titleText.setText(colorName);

            // Each of the 28 preset names has a case: 24 pass a colour resource to c.h, while
            // White, Transparent, Multi-Coloured and Metallic set a drawable background directly.
            // A name outside these cases leaves colorImage as it was.
            switch (colorName) {
                case "Yellow":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_yellow);
                    break;
                case "White":
                    binding.colorImage.setBackgroundResource(R.drawable.round_background_white);
                    break;
                case "Green":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_green);
                    break;
                case "Blue":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_blue);
                    break;
                case "Red":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_red);
                    break;
                case "Black":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_black);
                    break;
                case "Grey":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_grey);
                    break;
                case "Pink":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_pink);
                    break;
                case "Brown":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_brown);
                    break;
                case "Transparent":
                    binding.colorImage.setBackgroundResource(R.drawable.ic_rectangle_transparent);
                    break;
                case "Beige":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_beige);
                    break;
                case "Coffee Brown":
                    androidx.activity.result.c.h(binding.colorImage, R.color.coffee_brown);
                    break;
                case "Golden":
                    androidx.activity.result.c.h(binding.colorImage, R.color.golden);
                    break;
                case "Maroon":
                    androidx.activity.result.c.h(binding.colorImage, R.color.maroon);
                    break;
                case "Off-white":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_off_white);
                    break;
                case "Olive":
                    androidx.activity.result.c.h(binding.colorImage, R.color.olive);
                    break;
                case "Peach":
                    androidx.activity.result.c.h(binding.colorImage, R.color.peach);
                    break;
                case "Tan":
                    androidx.activity.result.c.h(binding.colorImage, R.color.tan);
                    break;
                case "Purple":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_purple);
                    break;
                case "Turquoise":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_turquoise);
                    break;
                case "Orange":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_orange);
                    break;
                case "Gold":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_gold);
                    break;
                case "Silver":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_silver);
                    break;
                case "Navy Blue":
                    androidx.activity.result.c.h(binding.colorImage, R.color.navy_blue);
                    break;
                case "Charcoal":
                    androidx.activity.result.c.h(binding.colorImage, R.color.charcoal);
                    break;
                case "Bronze":
                    androidx.activity.result.c.h(binding.colorImage, R.color.apparel_bronze);
                    break;
                case "Multi-Coloured":
                    binding.colorImage.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
                    break;
                case "Metallic":
                    binding.colorImage.setBackgroundResource(R.drawable.ic_rectangle_metalic);
                    break;
            }

            // The listener captures this bind's variant, name, visible position and binding, and
            // replaces whatever an earlier bind attached.
            binding.contentLayout.setOnClickListener(
                    new VariantClickListener(variant, this, colorName, position, binding)
            );
        }

    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ColorItemBinding binding = ColorItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_variant_color, parent, false));
        // The holder wraps binding.rootLayout, and onBindViewHolder binds again from that same
        // view.
        return new SetVariantColorViewHolder(binding.rootLayout);
    }

    public int getItemCount() {
        return this.visibleColors.size();
    }

    /**
     * selectedColors only seeds the selected flags and is not stored, so later changes to it have
     * no effect here.
     */
    public SetVariantColorAdapter(@NotNull SetVariantSelectListener onChanged, @NotNull ArrayList<SetVariantType> selectedColors) {
        this.listener = onChanged;

        // All 28 entries pass mask 6, so each keeps its name and starts unselected.
        this.allColors = kotlin.collections.CollectionsKt.arrayListOf(
                new VariantColor[]{
                        new VariantColor("Beige", 6),
                        new VariantColor("Black", 6),
                        new VariantColor("Blue", 6),
                        new VariantColor("Bronze", 6),
                        new VariantColor("Charcoal", 6),
                        new VariantColor("Coffee Brown", 6),
                        new VariantColor("Gold", 6),
                        new VariantColor("Golden", 6),
                        new VariantColor("Green", 6),
                        new VariantColor("Grey", 6),
                        new VariantColor("Maroon", 6),
                        new VariantColor("Metallic", 6),
                        new VariantColor("Navy Blue", 6), new VariantColor("Off-white", 6), new VariantColor("Olive", 6), new VariantColor("Orange", 6), new VariantColor("Peach", 6), new VariantColor("Pink", 6), new VariantColor("Purple", 6), new VariantColor("Red", 6), new VariantColor("Silver", 6), new VariantColor("Tan", 6), new VariantColor("Transparent", 6), new VariantColor("Turquoise", 6), new VariantColor("White", 6), new VariantColor("Yellow", 6), new VariantColor("Brown", 6), new VariantColor("Multi-Coloured", 6)
                });

        Iterator<SetVariantType> iterator = selectedColors.iterator();
        // mark the first preset colour whose name matches each selected variant
        while (iterator.hasNext()) {
            SetVariantType selectedColor = iterator.next();

            // For each selected variant the scan walks allColors from index 0 and stops at the
            // first index where f.g holds, so at most one palette entry is marked per variant.
            // With n variants that is at most 28 × n checks. A variant with no hit marks nothing,
            // and a repeated variant only sets the same flag again.
            int i = 0;
            int size = this.allColors.size();
            while (i < size) {
                if (ch.qos.logback.core.net.ssl.f.g(this.allColors.get(i).name, selectedColor.name)) {
                    this.allColors.get(i).selected = true;
                    break;
                }
                i++;

            }
        }
        // Built after the marking loop, so the visible rows start with the seeded selection.
        this.visibleColors = new ArrayList<>(this.allColors);
    }

    public final class SetVariantColorViewHolder extends RecyclerView.ViewHolder {

        public SetVariantColorViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for row toggles; onVariantSelected gets the colour name, its visibleColors
     * position and the new state.
     */
    public interface SetVariantSelectListener {
        void onVariantSelected(@NotNull String colorName, int position, boolean isSelected);
        void onSelectAllChanged(boolean selectAll);
    }

    /**
     * Mutable row model; VariantClickListener flips selected in place.
     */
    public static final class VariantColor {
        @Nullable
        public String name;
        public boolean selected;

        /**
         * Only bit 0 of mask is read, so 6 keeps the name, as in ColorSelectAdapter.ColorItem.
         */
        public VariantColor(String name, int mask) {
            // when bit 0 of mask is set the name is left null
            this.name = (mask & 1) != 0 ? null : name;
            this.selected = false;
        }

        public VariantColor() {
            // Mask 7 gives a null name, which onBindViewHolder skips.
            this((String) null, 7);
        }

    }
}
