/*
 * Binds each ColorGroup in items to a set card. The card shows a color swatch labelled with the
 * total quantity across the group's sizes, a size-quantity list, and the group's images, with the
 * primary image first and marked featured. showCount decides whether the action button shows; a
 * click passes the group to onItemClick when one was supplied. items starts empty, and nothing in
 * the adapter updates it or notifies the RecyclerView.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.PdpSetCardBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.DisplayImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetColorDetailsAdapter extends RecyclerView.Adapter {
    @Nullable
    public final Function1<SetRevampViewModel.ColorGroup, Unit> onItemClick;
    /**
     * Both constructors set this to true; when false, every bind hides the action button.
     */
    public boolean showCount;
    @NotNull
    public List<SetRevampViewModel.ColorGroup> items;

    /**
     * Leaves onItemClick null, so action-button clicks do nothing.
     */
    public SetColorDetailsAdapter() {
        this.onItemClick = null;
        this.showCount = true;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates list_item_set_color_details but binds it with PdpSetCardBinding, so that layout
        // must contain the views that binding looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_set_color_details, parent, false);
        PdpSetCardBinding binding = PdpSetCardBinding.bind(view);
        return new ColorDetailsViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Views are looked up again through bind on every call; the holder keeps only the item
        // view.
        RecyclerView.ViewHolder viewHolder = (ColorDetailsViewHolder) holder;
        SetRevampViewModel.ColorGroup colorGroup = items.get(position);
        PdpSetCardBinding binding = PdpSetCardBinding.bind(viewHolder.itemView);
        int totalQuantity = 0;
        // Visibility is set on every bind, so a recycled card never keeps the previous item's
        // state.
        if (showCount) binding.pdpSet.actionButton.setVisibility(View.VISIBLE);
        else ViewUtils2.hide(binding.pdpSet.actionButton);


        // A non-empty colorCode draws the swatch from name and code, with a null name shown as "".
        // Otherwise the name alone is used. A group with neither leaves the swatch and label as
        // the view last showed them.
        if (((colorGroup.colorCode != null) && (!(colorGroup.colorCode.length() == 0)))) {
            String colorCode = colorGroup.colorCode;
            if (colorCode != null) {
                binding.pdpSet.colorView.setColor(colorGroup.colorName == null ? "" : colorGroup.colorName, colorCode);
                // Each pair's second value must be a Number. For example, sizes (S,2) and (M,3)
                // with name Red give the label "Red (5)".
                for (Pair sizeQuantity : colorGroup.sizeQuantities) {
                    totalQuantity += ((Number) sizeQuantity.getSecond()).intValue();
                }
                binding.pdpSet.colorView.setLabel((colorGroup.colorName == null ? "" : colorGroup.colorName) + " (" + totalQuantity + ")");
            }


        } else {
            String colorName = colorGroup.colorName;
            if (colorName != null) {
                binding.pdpSet.colorView.setColor(colorName, null);
                for (Pair sizeQuantity : colorGroup.sizeQuantities) {
                    totalQuantity += ((Number) sizeQuantity.getSecond()).intValue();
                }
                binding.pdpSet.colorView.setLabel(colorName + " (" + totalQuantity + ")");

            }
        }

        // Presizes the list from the collection's size, falling back to 10 only for a
        // non-Collection iterable.
        ArrayList<String> sizeLabels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(colorGroup.sizeQuantities, 10));
        for (Pair sizeQuantity : colorGroup.sizeQuantities) {
            sizeLabels.add(sizeQuantity.getFirst() + "-" + sizeQuantity.getSecond());
        }
        // For example, (S,2) and (M,3) become "S-2, M-3". A limit of -1 means no truncation, so
        // "..." is never appended.
        binding.pdpSet.sizesText.setText(kotlin.collections.CollectionsKt.joinToString(sizeLabels, ", ", "", "", -1, "...", null));

        // Holders are reused, so images from the previous bind are cleared before the new ones are
        // added.
        binding.pdpSet.imagesContainer.removeAllViews();
        DisplayImageView featuredImageView = new DisplayImageView(binding.getRoot().getContext());
        featuredImageView.setFeaturedImage(true);
        featuredImageView.setImageFileKey(colorGroup.primaryImage);
        binding.pdpSet.imagesContainer.addView(featuredImageView);
        // Every key in imageUrls follows the featured primary image as a plain image view.
        for(String imageFileKey:colorGroup.imageUrls){
            DisplayImageView itemImageView = new DisplayImageView(binding.getRoot().getContext());
            itemImageView.setImageFileKey(imageFileKey);
            binding.pdpSet.imagesContainer.addView(itemImageView);
        }
        // Reassigned on each bind so the click passes this position's group, not a recycled one.
        binding.pdpSet.actionButton.setOnClickListener(v -> {
                if (onItemClick != null) {
                    onItemClick.invoke(colorGroup);
                }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public final class ColorDetailsViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public ColorDetailsViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Accepts a wider Function1 type and casts it to the field's type; sets the same defaults as
     * the no-arg constructor.
     */
    public SetColorDetailsAdapter(@Nullable Function1<? super SetRevampViewModel.ColorGroup, Unit> itemClickListener) {
        super();
        this.onItemClick = (Function1<SetRevampViewModel.ColorGroup, Unit>) itemClickListener;
        this.showCount = true;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }
}
