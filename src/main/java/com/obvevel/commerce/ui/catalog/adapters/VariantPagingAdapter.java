/*
 * Displays a paged list of product variants with a details area and two buttons per row. Items
 * arrive through PagingDataAdapter, which uses the shared VariantDiffCallback to decide which rows
 * changed. onBindViewHolder hands each loaded variant, with the optional color list, to
 * CatalogItemBinder and attaches the row's click handlers. VariantActionListener declares
 * callbacks for a variant's item, action and secondary clicks.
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
import com.obvevel.commerce.databinding.ProductPreviewBinding;
import com.obvevel.commerce.ui.catalog.CatalogItemBinder;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VariantPagingAdapter extends PagingDataAdapter<SMEVariant, RecyclerView.ViewHolder> {

    @NotNull
    public static final VariantPagingAdapter.VariantDiffCallback diffCallback = new VariantPagingAdapter.VariantDiffCallback();

    @NotNull
    public final VariantPagingAdapter.VariantActionListener listener;

    @Nullable
    public ArrayList<ColorWithCode> variants;

    public VariantPagingAdapter(@NotNull VariantPagingAdapter.VariantActionListener listener,  @Nullable ArrayList<ColorWithCode> variants) {
        super(diffCallback);
        this.listener = listener;
        this.variants = variants;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VariantPagingAdapter.VariantViewHolder setImage = (VariantPagingAdapter.VariantViewHolder) holder;
        // PagingDataAdapter can return null for a placeholder that is not yet loaded. Such rows
        // are hidden.
        SMEVariant item = this.getItem(position);
        SMEVariant it = item;
        if (item != null) {
            // Rows are recycled, so a row hidden as a placeholder must be made visible again once
            // its item has loaded.
            setImage.itemView.setVisibility(View.VISIBLE);
            ProductPreviewBinding binding = ProductPreviewBinding.bind(setImage.itemView);
            CatalogItemBinder.instance.bindVariant(it, binding.detailsBinding.rootView, this.variants);
            binding.detailsBinding.rootView.setOnClickListener(new com.payu.ui.model.adapters.d(this, it, 9));
            binding.publishButton.setOnClickListener(new com.payu.ui.model.adapters.e(this, it, 7));
            binding.previewButton.setOnClickListener(new androidx.navigation.ui.a(this, it, 9));
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the list does not shift when
            // the item loads.
            setImage.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ProductPreviewBinding binding = ProductPreviewBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_pending_product, parent, false));

        return new VariantPagingAdapter.VariantViewHolder(binding.rootLayout);
    }

    public interface VariantActionListener {
        void onItemClick(@NotNull SMEVariant variant);

        void onActionClick(@NotNull SMEVariant variant);

        void onSecondaryClick(@NotNull SMEVariant variant);
    }

    public final class VariantViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public VariantViewHolder(@NotNull View itemView) {
            super(itemView);
        }


    }

    public static final class VariantDiffCallback extends DiffUtil.ItemCallback<SMEVariant> {

        @Override
        public final boolean areItemsTheSame(SMEVariant oldItem,SMEVariant newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem.getVariantId(), newItem.getVariantId());
        }
        @Override
        public final boolean areContentsTheSame(SMEVariant oldItem,SMEVariant newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem, newItem);
        }
    }
}
