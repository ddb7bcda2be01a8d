/*
 * Binds each ColorGroup in items to a compact row with three parts: a color swatch, the primary
 * image loaded through ImageLoaderUtils, and the sizes with their counts in parentheses. items
 * starts as an empty public list, and the adapter only reads it.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemColorImageSizeBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.view.ColorRectangleView;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SetColorImageAdapter extends RecyclerView.Adapter {
    @NotNull
    public ArrayList<SetRevampViewModel.ColorGroup> items = new ArrayList<SetRevampViewModel.ColorGroup>();

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_image_size, parent, false);
        ItemColorImageSizeBinding binding = ItemColorImageSizeBinding.bind(view);
        return new ImageViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Views are looked up again through bind on every call; the holder keeps only the item
        // view.
        RecyclerView.ViewHolder viewHolder = (ImageViewHolder) holder;
        SetRevampViewModel.ColorGroup colorGroup = items.get(position);
        ItemColorImageSizeBinding binding = ItemColorImageSizeBinding.bind(viewHolder.itemView);
        // A non-empty colorCode applies a hex background with the name, using "" for a null name.
        // Otherwise a non-null name applies a named-color background. With neither, the swatch is
        // left as the view last showed it.
        if ((!(colorGroup.colorCode == null)) && (!(colorGroup.colorCode.length() == 0))) {
            String colorCode = colorGroup.colorCode;
            if (colorCode != null) {
                ColorRectangleView.Companion.applyHexBackground(colorGroup.colorName == null ? "" : colorGroup.colorName, colorCode, binding.imgColor);
            }


        } else {
            if (colorGroup.colorName != null) {
                ColorRectangleView.Companion.applyColorBackground(colorGroup.colorName, binding.imgColor);
            }
        }
        ImageLoaderUtils.loadImageWithCallback(
                binding.image,
                colorGroup.primaryImage,
                0, null,
                null, 28
        );

        // For example, (S,2) and (M,3) become "S(2), M(3)". A limit of -1 means no truncation, so
        // "..." is never appended.
        ArrayList<String> sizeLabels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(colorGroup.sizeQuantities, 10));
        for (Pair sizeQuantity : colorGroup.sizeQuantities) {
            sizeLabels.add(sizeQuantity.getFirst() + "(" + sizeQuantity.getSecond() + ")");
        }
        binding.sizesText.setText(kotlin.collections.CollectionsKt.joinToString(sizeLabels, ", ", "", "", -1, "...", null));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
