/*
 * Pages product variants into a selectable list, tracks the check state of each variant and
 * forwards taps to a listener. selectionMap holds one Boolean per variant id. A variant bound for
 * the first time takes the allSelected value, selectAll overwrites the entries for loaded rows,
 * and tapping the selector flips one entry. CatalogItemBinder draws the check state from that map
 * and draws the variant details with the colour models. showCheckboxes and allSelected are plain
 * fields read during binding, so a change to them reaches only rows that are rebound.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.databinding.ItemSelectorBinding;
import com.obvevel.commerce.ui.catalog.CatalogItemBinder;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PublishedProductAdapter extends PagingDataAdapter<SMEVariant, PublishedProductAdapter.PublishedProductViewHolder> {

    public final class PublishedProductViewHolder extends RecyclerView.ViewHolder {

        public static final int defaultViewType = 0;

        public PublishedProductViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Gives the starting check state to any variant not yet in selectionMap. Entries already in
     * the map are never reset by it.
     */
    public boolean allSelected;

    /**
     * Passed to CatalogItemBinder.bindVariant for every row, and may be null.
     */
    @Nullable
    public ArrayList<ColorWithCode> dataModels;

    @NotNull
    public PublishedProductListener listener;

    /**
     * When false, the selector and radio button are hidden through ViewUtils2.hide; when true,
     * both are made visible.
     */
    public boolean showCheckboxes;

    /**
     * Keyed by variant id. A key is missing only while the variant has not been bound, set through
     * selectAll or tapped.
     */
    @NotNull
    public HashMap<String, Boolean> selectionMap;

    /**
     * Matches rows on variant id, the same key selectionMap uses, so a variant keeps its check
     * state when pages refresh.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<SMEVariant> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<SMEVariant>() {
                @Override
                public boolean areItemsTheSame(@NotNull SMEVariant t1, @NotNull SMEVariant t2) {
                    return ch.qos.logback.core.net.ssl.f.g(t1.getVariantId(), t2.getVariantId());
                }

                @Override
                public boolean areContentsTheSame(@NotNull SMEVariant t1, @NotNull SMEVariant t2) {
                    return ch.qos.logback.core.net.ssl.f.g(t1,t2);
                }
            };

    public interface PublishedProductListener {
        void onSelectionUpdated();

        void onVariantClicked(@NotNull SMEVariant variant);

        void onVariantSelected(@NotNull SMEVariant variant);
    }

    public PublishedProductAdapter(@NotNull PublishedProductListener listener, @Nullable ArrayList<ColorWithCode> colorWithCode) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.dataModels = colorWithCode;
        selectionMap = new HashMap<>();
    }

    /**
     * Only positions with a loaded item are written, so placeholders are skipped and variants
     * bound later still fall back to allSelected, which this method leaves as it is.
     * notifyDataSetChanged then rebinds every row so the new states are drawn.
     */
    public final void selectAll(boolean selected) {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            SMEVariant variant = getItem(i);
            if (variant != null) {
                selectionMap.put(variant.getVariantId(), selected);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(@NotNull PublishedProductViewHolder holder, int position) {
        SMEVariant variant = getItem(position);

        if (variant != null) {
            ItemSelectorBinding binding = ItemSelectorBinding.bind(holder.itemView);

            // Both branches set visibility, so a recycled row never keeps the setting it had
            // before.
            if (showCheckboxes) {
                binding.viewItemSelector.setVisibility(View.VISIBLE);
                binding.radioBtn.setVisibility(View.VISIBLE);
            }
            else {
                ViewUtils2.hide(binding.viewItemSelector);
                ViewUtils2.hide(binding.radioBtn);
            }

            binding.btnQuickEdit.setOnClickListener(v -> listener.onVariantClicked(variant));
            binding.detailsHolder.getRoot().setOnClickListener(v -> listener.onVariantSelected(variant));
            binding.btnPreivew.setOnClickListener(v -> listener.onVariantSelected(variant));

            // Seeding the entry here fixes the state at first bind: if allSelected is true at that
            // moment the entry becomes true, and a later change to allSelected does not alter it.
            if (!selectionMap.containsKey(variant.getVariantId())) {
                selectionMap.put(variant.getVariantId(), allSelected);
            }
            CatalogItemBinder.instance.bindCheckState(variant.getVariantId(), holder.itemView, selectionMap, false);
            // While allSelected is true, the listener hears of a selection change on every bind,
            // not only after taps.
            if (allSelected) listener.onSelectionUpdated();
            binding.viewItemSelector.setOnClickListener(v -> {
                onViewStateChanged(variant, holder.itemView);
            });

            // Details are drawn last, after the check state, using the colour models given at
            // construction.
            CatalogItemBinder.instance.bindVariant(variant, binding.detailsHolder.getRoot(), dataModels);
        }
    }

    /**
     * Toggles the variant's entry and treats a missing entry as unchecked: absent becomes true,
     * true becomes false and false becomes true. Only this row's view is redrawn, and then the
     * listener is told.
     */
    private void onViewStateChanged(SMEVariant variant, View itemView) {
        if (selectionMap.get(variant.getVariantId()) == null) {
            selectionMap.put(variant.getVariantId(), true);
        }
        else {
            selectionMap.put(variant.getVariantId(), !selectionMap.get(variant.getVariantId()));
        }

        CatalogItemBinder.instance.bindCheckState(variant.getVariantId(), itemView, selectionMap, false);
        listener.onSelectionUpdated();
    }

    @Override
    public final PublishedProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSelectorBinding binding = ItemSelectorBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_published_product, parent, false));
        return new PublishedProductViewHolder(binding.getRoot());

    }
}
