/*
 * Binds one colour swatch per name in colors into a RecyclerView, and colorItems, when it is
 * non-empty, can supply a hex code for a name. onBindViewHolder looks up the ColorWithCode
 * matching the row's name. It then either sets a fixed drawable, tints the swatch with the parsed
 * code, or hands the name to ColorViewHolder.applyColor when no usable code is found. Both tinting
 * paths go through swatchBackground, which restores the holder's original swatch when an earlier
 * bind of the recycled view replaced it with a drawable resource, so only a GradientDrawable is
 * ever tinted.
 */
package com.obvevel.commerce.utils.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ColorCircleBinding;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorAdapter extends RecyclerView.Adapter {
    @NotNull
    public final ArrayList<String> colors;
    @Nullable
    public final List<ColorWithCode> colorItems;

    public ColorAdapter(@NotNull ArrayList<String> colors, @Nullable List<ColorWithCode> colorItems) {
        super();

        this.colors = colors;
        this.colorItems = colorItems;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        String colorName = colors.get(position);
        // The binding is rebuilt from the recycled item view on each bind rather than stored in
        // the holder.
        ColorCircleBinding binding = ColorCircleBinding.bind(colorViewHolder.itemView);


        // Prefer the hex code supplied for this color; otherwise fall back to the name-based palette.
        if (colorItems == null || colorItems.isEmpty()) {
            colorViewHolder.applyColor(binding, colorName);
        }else {
            ColorWithCode colorItem = null;
            // Takes the first entry for which f.g(item.getColor(), colorName) holds; any later
            // duplicates for the same name are ignored.
            for (ColorWithCode item : colorItems )
                if (f.g(item.getColor(), colorName)) {
                    colorItem = item;
                    break;
                }

            // A matching entry whose code is empty is treated like no match and falls back to
            // applyColor.
            if (colorItem != null && colorItem.getCode().length() > 0) {

                String hexCode = colorItem.getCode();

                boolean flag = (hexCode == null || hexCode.length() == 0);
                if (!flag) {
                    // The two special codes and a "White" colour name get drawable resources
                    // instead of a tint; this replaces the swatch background, which
                    // swatchBackground puts back on a later bind of the same view.
                    if (f.g(hexCode, "#multi-color")) {
                        binding.colorView.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
                    } else if (f.g(hexCode, "#transparent")) {
                        binding.colorView.setBackgroundResource(R.drawable.ic_rectangle_transparent);
                    } else if (f.g(colorItem.getColor(), "White")) {
                        binding.colorView.setBackgroundResource(R.drawable.round_background_white);
                    } else {
                        int parsedColor;
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB":
                        // "#FF0000" becomes opaque red, while a malformed code such as "#12"
                        // throws and the swatch is painted black.
                        try {
                            parsedColor = Color.parseColor(hexCode);
                        } catch (IllegalArgumentException e) {
                            parsedColor = Color.BLACK;
                        }
                        Drawable background = colorViewHolder.swatchBackground(binding);
                        // Only a GradientDrawable background is recoloured; a view without a
                        // swatch of its own keeps its background.
                        if (background instanceof GradientDrawable) {
                            ((GradientDrawable) background).setColor(parsedColor);
                        }
                    }
                }

            } else {
                colorViewHolder.applyColor(binding, colorName);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_color_item, parent, false);
        ColorCircleBinding binding=ColorCircleBinding.bind(view);

        return new ColorAdapter.ColorViewHolder(binding.getRoot());
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {

        /**
         * Constant state of the swatch drawable from the freshly inflated layout, or null when the
         * view had no background; used to rebuild a new swatch for recycled rows.
         */
        private final Drawable.ConstantState defaultBackground;

        public ColorViewHolder(@NotNull View itemView) {
            super(itemView);
            Drawable background = ColorCircleBinding.bind(itemView).colorView.getBackground();
            defaultBackground = background == null ? null : background.getConstantState();
        }

        /** The view's background, its own swatch put back first where a drawable of a recycled row replaced it. */
        final Drawable swatchBackground(ColorCircleBinding binding) {
            Drawable background = binding.colorView.getBackground();
            // A background that is not a GradientDrawable here means an earlier bind set a
            // drawable resource on this recycled view.
            if (!(background instanceof GradientDrawable) && defaultBackground != null) {
                // mutate() gives the new drawable its own state, so the later setColor does not
                // change other drawables made from the same constant state.
                background = defaultBackground.newDrawable().mutate();
                binding.colorView.setBackground(background);
            }
            return background;
        }

        public final void applyColor(ColorCircleBinding binding, String color) {
            // Switching on a String throws NullPointerException for a null color. The four named
            // cases set fixed drawables; any other name is resolved to a colour resource id and
            // tinted onto the swatch.
            switch (color) {
                case "Multi-Coloured":
                    binding.colorView.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
                    return;
                case "Metallic":
                    binding.colorView.setBackgroundResource(R.drawable.ic_rectangle_metalic);
                    return;
                case "Transparent":
                    binding.colorView.setBackgroundResource(R.drawable.ic_rectangle_transparent);
                    return;
                case "White":
                    binding.colorView.setBackgroundResource(R.drawable.round_background_white);
                    return;
                default:
                    // The returned value is passed to ContextCompat.getColor, so it must be a
                    // colour resource id rather than a colour value.
                    int hexColorId = com.obvevel.commerce.api.model.catalog.generic.Color.INSTANCE.getColor(color);
                    Drawable background = swatchBackground(binding);
                    if (background instanceof GradientDrawable) {
                        ((GradientDrawable) background).setColor(ContextCompat.getColor(binding.colorView.getContext(), hexColorId));
                    }
            }
        }
    }
}
