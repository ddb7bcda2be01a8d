/*
 * RecyclerView adapter for a list of colour choices, each a ColorItem with a name, an optional hex
 * code and a checked flag. The constructor clears every item's flag, sets it again on the items
 * for which f.g returns true with a SetVariantType name, then copies the list into filteredColors,
 * which is what the adapter counts and binds. Each bind draws the swatch either from the hex code
 * or from a fixed table of colour names, and attaches a ColorToggleClickListener that flips the
 * item and reports it through ColorSelectionListener. Items are shared between colors and
 * filteredColors, so a toggle made through either list shows in both.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ColorItemBinding;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorVariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ColorToggleClickListener reads this field directly to report each toggle.
     */
    @NotNull
    public final ColorSelectionListener listener;
    @NotNull
    public final ArrayList<SetVariantType> variantTypes;
    /**
     * The list passed in; its items are mutated in place by the constructor and by clicks.
     */
    @NotNull
    public final ArrayList<ColorItem> colors;
    /**
     * Starts as a shallow copy of colors; the position in onBindViewHolder indexes this list, not
     * colors.
     */
    @NotNull
    public ArrayList<ColorItem> filteredColors;
    /**
     * Chooses the swatch source in onBindViewHolder: true uses hexCode, false uses the fixed table
     * of names.
     */
    public final boolean useHexColors;

    public ColorVariantAdapter(@NotNull ColorSelectionListener listener, @NotNull ArrayList<com.obvevel.commerce.ui.sets.dataModel.SetVariantType> variantTypes, @NotNull ArrayList<ColorItem> colors, boolean useHexColors) {
        this.listener = listener;
        this.variantTypes = variantTypes;
        this.colors = colors;
        this.useHexColors = useHexColors;

        // reset every colour, then check the ones already chosen
        int capacity = CollectionsKt.collectionSizeOrDefault(colors, 10);
        ArrayList results = new ArrayList(capacity);
        Iterator iterator = colors.iterator();
        while (iterator.hasNext()) {
            ColorItem colorItem = (ColorItem) iterator.next();
            colorItem.checked = false;
            results.add(Unit.INSTANCE);
        }
        // For each variant type only the first colour for which f.g returns true with its name is
        // checked, then the scan stops; a type with no such colour checks nothing, and a colour
        // reached by several types is just set true again.
        for (SetVariantType variantType : variantTypes) {
            int i = 0;
            int size = this.colors.size();
            while (i < size) {
                if (ch.qos.logback.core.net.ssl.f.g(this.colors.get(i).name, variantType.name)) {
                    this.colors.get(i).checked = true;
                    break;
                }
                ++i;
            }
        }
        // The ArrayList copy constructor copies references, so the same ColorItem objects sit in
        // both lists; removing from filteredColors leaves colors intact, but a checked change is
        // seen in both.
        this.filteredColors = new ArrayList<ColorItem>(this.colors);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder)holder;
        ColorItem colorItem = this.filteredColors.get(position);
        // The binding is rebuilt from the recycled view on each bind, so each piece of view state
        // below has to be set for every row rather than assumed.
        ColorItemBinding binding = ColorItemBinding.bind(viewHolder.itemView);
        String colorName = colorItem.name;
        // A row without a name is cleared and gets no click listener.
        if (colorName != null) {
            if (colorItem.checked) {
                binding.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                binding.checkedIcon.setVisibility(View.INVISIBLE);
            }
            binding.titleText.setText(colorName);
            if (this.useHexColors) {
                // String.valueOf turns a null hexCode into "null", four characters long, so a null
                // code still enters the try; only an empty string skips the swatch update.
                if (String.valueOf(colorItem.hexCode).length() > 0) {
                    // The stroke is set before parsing and in both branches, so a recycled view
                    // never keeps the previous row's stroke, even when parsing then fails.
                    try {
                        if (ch.qos.logback.core.net.ssl.f.g(colorItem.name, "White")) {
                            binding.colorImage.setStrokeWidth(1.0f);
                            binding.colorImage.setStrokeColorResource(R.color.black);
                        } else {
                            binding.colorImage.setStrokeWidth(0.0f);
                        }
                        binding.colorImage.setBackgroundColor(Color.parseColor(colorItem.hexCode));
                    } catch(Exception e) {
                        // codes that are no real colour fall back to drawables
                        String hexCode = colorItem.hexCode;
                        // A code that fails to parse and fits neither branch leaves the background
                        // of colorImage as it was.
                        if (ch.qos.logback.core.net.ssl.f.g(hexCode, "#multi-color")) {
                            binding.colorImage.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
                        } else if (ch.qos.logback.core.net.ssl.f.g(hexCode, "#transparent")) {
                            binding.colorImage.setBackgroundResource(R.drawable.ic_rectangle_transparent);
                        }
                    }
                }
            } else {
                // Matching is exact and case-sensitive, e.g. "pink" or "Navy blue" hit no case and
                // keep the background the recycled view already had. A string switch on null
                // throws NullPointerException, so the null check above also guards this line. Four
                // names take a drawable through setBackgroundResource; the rest go through c.h
                // with a colour resource.
                switch (colorName) {
                    case "Off-white":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_off_white);
                        break;
                    case "Pink":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_pink);
                        break;
                    case "Silver":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_silver);
                        break;
                    case "Grey":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_grey);
                        break;
                    case "Red":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_red);
                        break;
                    case "Gold":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_gold);
                        break;
                    case "Peach":
                        androidx.activity.result.c.h(binding.colorImage, R.color.peach);
                        break;
                    case "Multi-Coloured":
                        binding.colorImage.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
                        break;
                    case "Brown":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_brown);
                        break;
                    case "Blue":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_blue);
                        break;
                    case "Transparent":
                        binding.colorImage.setBackgroundResource(R.drawable.ic_rectangle_transparent);
                        break;
                    case "Maroon":
                        androidx.activity.result.c.h(binding.colorImage, R.color.maroon);
                        break;
                    case "Golden":
                        androidx.activity.result.c.h(binding.colorImage, R.color.golden);
                        break;
                    case "Coffee Brown":
                        androidx.activity.result.c.h(binding.colorImage, R.color.coffee_brown);
                        break;
                    case "Green":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_green);
                        break;
                    case "Black":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_black);
                        break;
                    case "Tan":
                        androidx.activity.result.c.h(binding.colorImage, R.color.tan);
                        break;
                    case "Yellow":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_yellow);
                        break;
                    case "Navy Blue":
                        androidx.activity.result.c.h(binding.colorImage, R.color.navy_blue);
                        break;
                    case "Metallic":
                        binding.colorImage.setBackgroundResource(R.drawable.ic_rectangle_metalic);
                        break;
                    case "White":
                        binding.colorImage.setBackgroundResource(R.drawable.round_background_white);
                        break;
                    case "Orange":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_orange);
                        break;
                    case "Beige":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_beige);
                        break;
                    case "Turquoise":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_turquoise);
                        break;
                    case "Olive":
                        androidx.activity.result.c.h(binding.colorImage, R.color.olive);
                        break;
                    case "Bronze":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_bronze);
                        break;
                    case "Purple":
                        androidx.activity.result.c.h(binding.colorImage, R.color.apparel_purple);
                        break;
                    case "Charcoal":
                        androidx.activity.result.c.h(binding.colorImage, R.color.charcoal);
                }
            }

            // A new listener is attached on every bind, replacing the one from the row that used
            // this view before, and it captures this bind's position and binding.
            binding.contentLayout.setOnClickListener(new ColorToggleClickListener(colorItem, this, colorName, position, binding));
        } else {
            binding.checkedIcon.setVisibility(View.INVISIBLE);
            binding.titleText.setText("");
            binding.colorImage.setBackgroundColor(Color.TRANSPARENT);
            // Clearing the listener keeps a recycled view from toggling an item bound to it
            // earlier.
            binding.contentLayout.setOnClickListener(null);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // RecyclerView adds the item view to its parent itself, so it must not be attached here;
        // the parent is passed only so the root's layout params are resolved.
        boolean attachToRoot = false;
        View itemView = inflater.inflate(R.layout.item_set_variant_color, parent, attachToRoot);
        ColorItemBinding colorBinding = ColorItemBinding.bind(itemView);
        return new ColorVariantAdapter.ColorViewHolder(colorBinding.rootLayout);
    }

    @Override
    public int getItemCount() {
        // Counts filteredColors, so the adapter shows only what that list holds.
        return this.filteredColors.size();
    }

    public interface ColorSelectionListener {
        /**
         * Called after each click with the item's new checked state and the position captured at
         * bind time.
         */
        void onColorSelected(@NotNull String colorName, int position, boolean isChecked);

        void onFilterResult(boolean hasResults);
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(@NotNull View view) {
            super(view);
        }
    }

    /**
     * Plain mutable holder; name and hexCode may be null, and a null name makes onBindViewHolder
     * blank the row.
     */
    public static final class ColorItem {

        @Nullable
        public String name;
        public boolean checked;

        @Nullable
        public String hexCode;

        // bits of i mark the arguments that fall back to null
        public ColorItem(String name, String hexCode, int i) {
            name = (i & 1) != 0 ? null : name;
            hexCode = (i & 8) != 0 ? null : hexCode;
            this.name = name;
            this.checked = false;
            this.hexCode = hexCode;
        }

        public ColorItem() {
            // 15 is binary 1111, so bit 1 and bit 8 are both set and name and hexCode both end up
            // null, with checked false.
            this((String)null, (String)null, 15);
        }
    }
}
