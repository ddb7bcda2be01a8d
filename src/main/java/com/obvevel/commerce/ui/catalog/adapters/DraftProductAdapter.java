/*
 * Shows paged draft variants. Each row has an edit button and a details area that
 * CatalogItemBinder fills from the variant and the adapter's selectedSets. Rows are matched by
 * variant id for diffing. Each bind attaches both click listeners with the current item, and
 * placeholder rows are made invisible so they still take up their space.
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
import com.obvevel.commerce.databinding.DetailsEditBinding;
import com.obvevel.commerce.ui.catalog.CatalogItemBinder;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DraftProductAdapter extends PagingDataAdapter<SMEVariant, DraftProductAdapter.DraftProductViewHolder> {

    @NotNull
    public kotlin.jvm.functions.Function1<? super SMEVariant, kotlin.Unit> onVariantClick;

    /**
     * May be null. It is passed to bindVariant on every bind, and because it is public and
     * mutable, a change reaches only rows bound after it.
     */
    @Nullable
    public ArrayList<ColorWithCode> selectedSets;
    /**
     * Rows match when their getVariantId values pass f.g, and contents are checked on the whole
     * items.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<SMEVariant> itemDiffCallback = new DiffUtil.ItemCallback<SMEVariant>() {
        @Override
        public boolean areItemsTheSame(SMEVariant oldItem, SMEVariant newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem.getVariantId(), newItem.getVariantId());
        }

        @Override
        public boolean areContentsTheSame(SMEVariant oldItem, SMEVariant newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem, newItem);
        }
    };


    public final class DraftProductViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        public DraftProductViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    public DraftProductAdapter(@NotNull kotlin.jvm.functions.Function1<? super SMEVariant, kotlin.Unit> onVariantClick, @Nullable ArrayList<ColorWithCode> selectedSets) {
        super(itemDiffCallback);
        this.onVariantClick = onVariantClick;
        this.selectedSets = selectedSets;
    }

    @Override
    public DraftProductAdapter.DraftProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_draft_product, parent, false);
        DetailsEditBinding binding = DetailsEditBinding.bind(itemView);
        return new DraftProductViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(DraftProductAdapter.DraftProductViewHolder holder, int position) {
        SMEVariant item = getItem(position);
        // Null items are paging placeholders. The row is hidden until the item loads.
        if (item != null) {
            // Needed because a recycled holder may have been made invisible while it showed a
            // placeholder.
            holder.itemView.setVisibility(View.VISIBLE);
            DetailsEditBinding binding = DetailsEditBinding.bind(holder.itemView);
            // Both listeners are replaced on every bind so they capture the item now at this
            // position, not one from an earlier bind.
            binding.editButton.setOnClickListener(new com.payu.ui.model.adapters.a(this, item, 11));
            binding.detailsHolder.getRoot().setOnClickListener(new androidx.navigation.ui.b(this, item, 5));
            CatalogItemBinder itemBinder = CatalogItemBinder.instance;
            itemBinder.bindVariant(item, binding.detailsHolder.getRoot(), this.selectedSets);
        } else {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }
}
