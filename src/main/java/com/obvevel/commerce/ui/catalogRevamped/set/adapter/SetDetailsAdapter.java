/*
 * Displays a list of SetDetailsItem rows. Each row shows the color name as its title, a color
 * swatch, and the sizeWithCountName text as prepared. The constructor keeps the given list by
 * reference, and the adapter never changes it.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SetDetailsItemviewBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.SetDetailsItem;
import com.obvevel.commerce.view.ColorRectangleView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SetDetailsAdapter extends RecyclerView.Adapter {
    @NotNull
    public final List<SetDetailsItem> items;

    /**
     * The raw List is assigned without a check, so each element must be a SetDetailsItem or
     * reading it on bind fails with a cast error.
     */
    public SetDetailsAdapter(@NotNull List list) {
        this.items = list;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.set_details_itemview, parent, false);
        SetDetailsItemviewBinding binding = SetDetailsItemviewBinding.bind(view);
        return new SetDetailsAdapter.DetailsViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Views are looked up again through bind on every call; the holder keeps only the item
        // view.
        RecyclerView.ViewHolder viewHolder = (SetDetailsAdapter.DetailsViewHolder) holder;
        SetDetailsItem item = items.get(position);

        SetDetailsItemviewBinding binding = SetDetailsItemviewBinding.bind(viewHolder.itemView);
        binding.setTitleText.setText(item.colorName);
        // The first branch draws the swatch from the name alone; the second uses the hex code and
        // leaves the swatch untouched when colorCode is null.
        if (f.g(item.colorCode, "")) {
            ColorRectangleView.ColorBackgrounds colorBackgrounds = ColorRectangleView.Companion;
            colorBackgrounds.applyColorBackground(item.colorName, binding.itemImage);
        } else {
            String colorCode = item.colorCode;
            if (colorCode != null) {
                ColorRectangleView.ColorBackgrounds colorBackgrounds2 = ColorRectangleView.Companion;
                colorBackgrounds2.applyHexBackground(item.colorName, colorCode, binding.itemImage);
            }
        }

        // Shows the text as given; this adapter does not build it.
        binding.setSizesText.setText(item.sizeWithCountName);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class DetailsViewHolder extends RecyclerView.ViewHolder {

        public DetailsViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
