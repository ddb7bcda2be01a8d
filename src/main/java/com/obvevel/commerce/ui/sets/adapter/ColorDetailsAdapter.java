/*
 * Shows one card per SetViewModel.ColorVariant: a colour swatch labelled with its total quantity,
 * a size summary, a strip of images led by the featured primary image, and an action button that
 * passes the variant to onItemClick. showDetails decides whether that button shows, and items is
 * the list that binding and item count read. Both constructors start with details shown and an
 * empty list.
 */
package com.obvevel.commerce.ui.sets.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.PdpSetCardBinding;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.DisplayImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Optional click callback; when it is null the action button still gets a listener, but a tap
     * does nothing.
     */
    @Nullable
    public final Function1<SetViewModel.ColorVariant, Unit> onItemClick;

    public boolean showDetails;

    @NotNull
    public List<SetViewModel.ColorVariant> items;

    public final class ColorDetailsViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_TYPE = 0;

        public ColorDetailsViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ColorDetailsViewHolder colorHolder = (ColorDetailsViewHolder) holder;
        SetViewModel.ColorVariant colorVariant = this.items.get(position);
        // The binding is recreated from the holder's itemView on each bind rather than kept in the
        // holder.
        PdpSetCardBinding binding = PdpSetCardBinding.bind(colorHolder.itemView);

        // Both branches set visibility, so a recycled card never keeps the previous item's button
        // state.
        if (this.showDetails) {
            binding.pdpSet.actionButton.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(binding.pdpSet.actionButton);
        }

        String colorName = colorVariant.colorName;

        // A null colour name leaves colorView as the recycled card had it. The label sums every
        // quantity value, e.g. quantities {S=2, M=3} on Red gives "Red (5)".
        if (colorName != null) {
            binding.pdpSet.colorView.setColor(colorName, null);
            String qty = String.valueOf(kotlin.collections.CollectionsKt.sumOfInt(colorVariant.quantities.values()));
            binding.pdpSet.colorView.setLabel(colorName + " (" + qty + ")");
        }

        Map<?, ?> quantities = colorVariant.quantities;
        List<String> labels = new ArrayList<>(quantities.size());
        for (Map.Entry<?, ?> entry : quantities.entrySet()) {
            // Entries follow the map's iteration order, so the same {S=2, M=3} yields "S-2, M-3";
            // a limit of -1 means nothing is truncated.
            labels.add(entry.getKey() + "-" + entry.getValue());
        }
        binding.pdpSet.sizesText.setText(
                kotlin.collections.CollectionsKt.joinToString(labels, ", ", "", "", -1, "...", null)
        );

        // Clearing first is needed because holders are recycled; without it, images from earlier
        // binds would pile up ahead of the new ones.
        binding.pdpSet.imagesContainer.removeAllViews();

        // The primary image goes first and is marked featured, then each key in imageKeys follows
        // in list order.
        DisplayImageView primaryImage = new DisplayImageView(binding.getRoot().getContext());
        primaryImage.setFeaturedImage(true);
        primaryImage.setImageFileKey(colorVariant.primaryImage);
        binding.pdpSet.imagesContainer.addView(primaryImage);

        for(String imageKey : colorVariant.imageKeys) {
            DisplayImageView imageView = new DisplayImageView(
                    binding.getRoot().getContext()
            );
            imageView.setImageFileKey(imageKey);
            binding.pdpSet.imagesContainer.addView(imageView);
        }

        // The lambda captures this bind's colorVariant, and setting it replaces the listener from
        // any earlier bind.
        binding.pdpSet.actionButton.setOnClickListener(
                v -> {
                    if (this.onItemClick != null) {
                        onItemClick.invoke(colorVariant);
                    }
                }
        );
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_set_color_details, parent, false);
        PdpSetCardBinding binding = PdpSetCardBinding.bind(itemView);
        return new ColorDetailsViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ColorDetailsAdapter() {
        this.onItemClick = null;
        this.showDetails = true;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    public ColorDetailsAdapter(@Nullable Function1<? super SetViewModel.ColorVariant, Unit> onItemClick) {
        this.onItemClick = (Function1<SetViewModel.ColorVariant, Unit>) onItemClick;
        this.showDetails = true;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }
}
