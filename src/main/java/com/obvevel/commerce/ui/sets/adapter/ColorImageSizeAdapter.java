/*
 * Lists SetViewModel.ColorVariant entries as rows with a colour swatch, the primary image and a
 * size summary. The caller fills the public colors list, which onBindViewHolder indexes by
 * position and getItemCount measures.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemColorImageSizeBinding;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.view.ColorRectangleView;

import java.util.ArrayList;
import java.util.Map;


import org.jetbrains.annotations.NotNull;

public final class ColorImageSizeAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty; items added later appear only after the adapter is notified.
     */
    @NotNull
    public ArrayList<SetViewModel.ColorVariant> colors = new ArrayList<>();

    public ColorImageSizeAdapter() {
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ColorImageSizeAdapter.ColorImageSizeViewHolder colorImageViewHolder = (ColorImageSizeAdapter.ColorImageSizeViewHolder) holder;
        SetViewModel.ColorVariant colorImageList = this.colors.get(position);
        ItemColorImageSizeBinding binding = ItemColorImageSizeBinding.bind(colorImageViewHolder.itemView);
        String colorName = colorImageList.colorName;

        if (colorName != null) {
            // The swatch is painted only for a named colour; a null name leaves imgColor
            // untouched.
            ColorRectangleView.ColorBackgrounds.applyColorBackground(colorName, binding.imgColor);
        }

        // Loads primaryImage into the image view; the remaining arguments are fixed for every row.
        ImageLoaderUtils.loadImageWithCallback(binding.image, colorImageList.primaryImage, 0, null, null, 28);

        Map<?, ?> quantities = colorImageList.quantities;
        ArrayList<String> labels = new ArrayList<>(quantities.size());
        for (Map.Entry<?, ?> entry : quantities.entrySet()) {
            // Each size reads as key then count in parentheses, e.g. {S=2, M=3} gives "S(2),
            // M(3)"; a limit of -1 keeps every entry.
            labels.add(entry.getKey() + "(" + entry.getValue() + ")");
        }
        binding.sizesText.setText(
                kotlin.collections.CollectionsKt.joinToString(labels, ", ", "", "", -1, "...", null)
        );
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color_image_size, parent, false);
        final ItemColorImageSizeBinding binding = ItemColorImageSizeBinding.bind(itemView);

        return new ColorImageSizeViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    public final class ColorImageSizeViewHolder extends RecyclerView.ViewHolder {


        public ColorImageSizeViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
