/*
 * Shows paged variants as selectable rows and records which are checked in selectionMap, keyed by
 * variant id. A variant gets its entry when first bound, set to the current selectAll value;
 * setAllSelected overwrites the entries of every loaded variant at once. Taps on the details area,
 * the two buttons and the selector go to the VariantActionListener. Selector taps also flip the
 * map entry and hand the row to CatalogItemBinder again. showCheckboxes and selectAll are read on
 * each bind, so changes to them show once rows are rebound.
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
import com.obvevel.commerce.databinding.PublishItemBinding;
import com.obvevel.commerce.ui.catalog.CatalogItemBinder;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectableVariantAdapter extends PagingDataAdapter<SMEVariant, RecyclerView.ViewHolder> {

    public boolean showCheckboxes;
    public boolean selectAll;
    @NotNull public HashMap<String, Boolean> selectionMap;
    @Nullable public ArrayList<ColorWithCode> sets;

    @NotNull public final VariantActionListener listener;

    public SelectableVariantAdapter(@NotNull VariantActionListener listener, @Nullable ArrayList<ColorWithCode> sets) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.sets = sets;
        selectionMap =  new HashMap<String, Boolean>();
    }

    /**
     * This walks every position counted by getItemCount and skips null items, so only loaded
     * variants are written; variants loaded later take selectAll on their first bind.
     * notifyDataSetChanged then rebinds all rows so their checks match the map.
     */
    public void setAllSelected(boolean isSelected) {
        int itemCount = getItemCount();

        for (int i = 0; i < itemCount; i++) {
            SMEVariant currentProduct = getItem(i);

            if (currentProduct != null) {
                selectionMap.put(currentProduct.getVariantId(), isSelected);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectableVariantViewHolder variantHolder = (SelectableVariantViewHolder) holder;
        SMEVariant product1 = getItem(position);
        if (product1 != null) {
            PublishItemBinding binding = PublishItemBinding.bind(variantHolder.itemView);
            // Listeners are set again on each bind because holders are recycled. quickEditButton
            // reports onItemChecked, publishButton reports onItemDetails and the details root
            // reports onItemSelected.
            binding.quickEditButton.setOnClickListener(v -> listener.onItemChecked(product1));
            binding.publishButton.setOnClickListener(v -> listener.onItemDetails(product1));
            binding.detailsBinding.rootView.setOnClickListener(v -> listener.onItemSelected(product1));

            if (showCheckboxes) {
                binding.itemSelector.setVisibility(View.VISIBLE);
                binding.radioButton.setVisibility(View.VISIBLE);
            } else {
                ViewUtils2.hide(binding.itemSelector);
                ViewUtils2.hide(binding.radioButton);
            }

            // An existing entry is kept, so a user's choice survives scrolling. Only a variant
            // seen for the first time takes selectAll; with selectAll true, a new row starts with
            // its entry true.
            if (!selectionMap.containsKey(product1.getVariantId())) {
                selectionMap.put(product1.getVariantId(), selectAll);
            }

            CatalogItemBinder.instance.bindCheckState(product1.getVariantId(), variantHolder.itemView, selectionMap, true);
            // With selectAll on, every bind calls onSelectAllChanged, not only an actual change of
            // selection.
            if (selectAll) {
                listener.onSelectAllChanged();
            }
            // A tap on the selector toggles the variant; the title and button count it again.
            binding.itemSelector.setOnClickListener(v -> {
                // A missing or false entry becomes true and a true entry becomes false, since only
                // Boolean.TRUE counts as checked here.
                selectionMap.put(product1.getVariantId(), !Boolean.TRUE.equals(selectionMap.get(product1.getVariantId())));
                CatalogItemBinder.instance.bindCheckState(product1.getVariantId(), variantHolder.itemView, selectionMap, true);
                listener.onSelectAllChanged();
            });
            // sets may be null; it is passed to bindVariant unchanged.
            CatalogItemBinder.instance.bindVariant(product1, binding.detailsBinding.rootView, sets);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PublishItemBinding binding =
                PublishItemBinding.bind(
                        LayoutInflater.from(parent.getContext())
                                .inflate(
                                        R.layout.item_inactive_product, parent, false));
        SelectableVariantViewHolder variantHolder = new SelectableVariantViewHolder(binding.rootView);
        return variantHolder;
    }

    public final class SelectableVariantViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        public SelectableVariantViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * As in LowStockQuickEditAdapter: identity goes through f.g on variant ids, and content goes
     * through f.g on the whole variants.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<SMEVariant> DIFF_CALLBACK = new DiffUtil.ItemCallback<SMEVariant>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(@NotNull SMEVariant oldItem, @NotNull SMEVariant newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem, newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(@NotNull SMEVariant oldItem, @NotNull SMEVariant newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem.getVariantId(), newItem.getVariantId());
        }
    };

    public interface VariantActionListener {
        void onItemSelected(@NotNull SMEVariant variant);
        void onItemChecked(@NotNull SMEVariant variant);
        void onItemDetails(@NotNull SMEVariant variant);
        void onSelectAllChanged();
    }
}
