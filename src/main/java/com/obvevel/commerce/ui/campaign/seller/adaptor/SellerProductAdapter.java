/*
 * Shows paged seller campaign product variants, each row with an image, name, variant, price,
 * stock, orders, sales and a status chip. PagingDataAdapter uses DIFF_CALLBACK to match items and
 * detect content changes, then asks onBindViewHolder to fill rows. Binding the item at position 0
 * reports its total product count to the listener, and each bind copies the listener into the
 * holder so row actions can reach it. The constructor flag hideEditAction hides the trailing edit
 * icon on every row.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.sellermodels.Result;
import com.obvevel.commerce.databinding.SellerCampaignProductBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SellerProductAdapter extends PagingDataAdapter<Result, RecyclerView.ViewHolder> {

    /**
     * A raw ItemCallback, so each method casts to Result. Items count as the same when f.g holds
     * for their variant ids, and as unchanged when f.g holds for the two Results themselves.
     */
    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            Result oldData = (Result) oldItem;
            Result newData = (Result) newItem;
            return ch.qos.logback.core.net.ssl.f.g(oldData.getVariantId(), newData.getVariantId());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            Result oldData = (Result) oldItem;
            Result newData = (Result) newItem;
            return ch.qos.logback.core.net.ssl.f.g(newData, oldData);
        }
    };

    /**
     * May be null; then no total count is reported and holders' listener stays unset.
     */
    @Nullable
    public final SellerProductActionListener listener;
    public final boolean hideEditAction;

    public SellerProductAdapter(@Nullable SellerProductActionListener listener, boolean hideEditAction) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.hideEditAction = hideEditAction;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        SellerProductViewHolder viewHolder = (SellerProductViewHolder) holder;

        Result result = (Result) item;
        // getItem returns null for a position whose page is not loaded yet; such a row is left
        // untouched and shows whatever a recycled holder held.
        if (result != null) {
            // The total is read from the first item, not from the paging source, and is reported
            // again each time that row is bound, for example when scrolling back to the top.
            if (position == 0) {
                SellerProductActionListener listener = this.listener;
                if (listener != null) {
                    listener.onTotalCountChanged(result.getTotalProductCount());
                }
            }

            SellerProductActionListener listener = this.listener;
            if (listener != null) {
                viewHolder.listener = listener;
            }

            boolean hideEditAction = this.hideEditAction;
            View itemView = viewHolder.itemView;
            String primaryImage = result.getPrimaryImage();

            SellerCampaignProductBinding binding = viewHolder.binding;
            // A null image clears the drawable so that a recycled row does not keep the previous
            // product's picture; null names below become empty text for the same reason.
            if (primaryImage != null) {
                ImageLoaderUtils.loadImageWithCallback(binding.productLayout.iconStart, primaryImage, 0, null, null, 28);
            } else {
                binding.productLayout.iconStart.setImageDrawable(null);
            }

            String productName = result.getProductName();
            if (productName != null) {
                binding.productLayout.text2.setText(productName);
            } else {
                binding.productLayout.text2.setText("");
            }

            String variantName = result.getVariantName();
            if (variantName != null) {
                binding.productLayout.text4.setText(variantName);
            } else {
                binding.productLayout.text4.setText("");
            }

            Object offerPrice = result.getOfferPrice();
            // The offer price, or Integer 0 when it is null, is the format argument of
            // price_with_string_value.
            binding.productLayout.text1.setText(itemView.getContext().getString(R.string.price_with_string_value, offerPrice != null ? offerPrice : Integer.valueOf(0)));
            ViewUtils2.hide(binding.productLayout.checkBox);
            if (hideEditAction) {
                ViewUtils2.hide(binding.productLayout.iconEnd);
            } else {
                binding.productLayout.iconEnd.setVisibility(View.VISIBLE);
            }
            binding.bottomGroupItems.setVisibility(View.VISIBLE);
            // Null stock and orders show as "0".
            binding.stockValue.setText(String.valueOf(result.getStock() != null ? result.getStock() : 0));
            binding.ordersValue.setText(String.valueOf(result.getOrders() != null ? result.getOrders() : 0));
            // sales is printed with toString and no formatting, so a Double 1200.0 shows as
            // "1200.0" and a null shows "0".
            Number sales = result.getSales();
            binding.salesValue.setText((sales != null ? sales : Integer.valueOf(0)).toString());
            // A non-null status shows the chip tinted green first. "ACTIVE" gets the active
            // string, "INACTIVE" switches the tint to red100 with the in_active string, and any
            // other value shows its raw text on green. A null status hides the chip.
            String status = result.getVariantStatus();
            if (status != null) {
                binding.productLayout.text3.setVisibility(View.VISIBLE);
                binding.productLayout.text3.setBackgroundTintList(ContextCompat.getColorStateList(binding.productLayout.text3.getContext(), R.color.chat_color_status_green));
                if (ch.qos.logback.core.net.ssl.f.g(status, "ACTIVE")) {
                    binding.productLayout.text3.setText(binding.productLayout.text3.getContext().getString(R.string.active));
                } else if (ch.qos.logback.core.net.ssl.f.g(status, "INACTIVE")) {
                    binding.productLayout.text3.setBackgroundTintList(ContextCompat.getColorStateList(binding.productLayout.text3.getContext(), R.color.red100));
                    binding.productLayout.text3.setText(binding.productLayout.text3.getContext().getString(R.string.in_active));
                } else {
                    binding.productLayout.text3.setText(status);
                }
            } else {
                ViewUtils2.hide(binding.productLayout.text3);
            }

            // Set on every bind with the holder and this Result so the icon acts on the item now
            // shown.
            binding.productLayout.iconEnd.setOnClickListener(new com.payu.ui.model.adapters.e(viewHolder, result, 3));
        }
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SellerCampaignProductBinding binding = SellerCampaignProductBinding.inflate(inflater, parent);
        return new SellerProductViewHolder(binding);
    }

    public static final class SellerProductViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VIEW_TYPE = 0;

        /**
         * Not final: onBindViewHolder assigns it and ResultMenuItemClickListener reads it at click
         * time.
         */
        @Nullable
        public SellerProductActionListener listener;

        @NotNull
        public final SellerCampaignProductBinding binding;

        public SellerProductViewHolder(@NotNull SellerCampaignProductBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    /**
     * onTotalCountChanged receives the first item's total product count; onItemAction receives the
     * Result of a row whose popup menu item was clicked.
     */
    public interface SellerProductActionListener {
        void onTotalCountChanged(int count);

        void onItemAction(@NotNull Result result);
    }
}
