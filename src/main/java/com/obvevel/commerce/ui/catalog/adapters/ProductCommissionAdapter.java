/*
 * Shows pages of product commission rows in a striped list and reports the total count and taps on
 * a product name to a listener supplied by the caller. Paging delivers ProductCommission items,
 * and DIFF_CALLBACK lets it match rows across page updates. onCreateViewHolder inflates each row,
 * and onBindViewHolder fills it from the item at that position.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.product.ProductCommission;
import com.obvevel.commerce.databinding.CommissionItemBinding;

import org.jetbrains.annotations.NotNull;

public final class ProductCommissionAdapter extends PagingDataAdapter<ProductCommission, ProductCommissionAdapter.CommissionViewHolder> {

    /**
     * Gets the total count each time row 0 is bound, and gets the item whose product name was
     * tapped.
     */
    @NotNull
    public final CommissionListener listener;

    /**
     * One instance is shared by every adapter. areItemsTheSame decides identity from f.g on the
     * two product ids. DiffUtil asks areContentsTheSame only about pairs already matched that way,
     * to decide whether the row is rebound.
     */
    @NotNull
    public static final DiffUtil.ItemCallback<ProductCommission> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ProductCommission>() {
                @Override
                public boolean areItemsTheSame(@NotNull ProductCommission t1, @NotNull ProductCommission t2) {
                    return ch.qos.logback.core.net.ssl.f.g(t1.getProductId(), t2.getProductId());
                }

                @Override
                public boolean areContentsTheSame(@NotNull ProductCommission t1, @NotNull ProductCommission t2) {
                    return ch.qos.logback.core.net.ssl.f.g(t1,t2);
                }
            };

    @Override
    public final void onBindViewHolder(@NotNull CommissionViewHolder commissionViewHolder, int position) {
        CommissionItemBinding binding = CommissionItemBinding.bind(commissionViewHolder.itemView);
        ProductCommission item = getItem(position);

        // A null item is a paging placeholder that has not loaded yet, so the row is left
        // untouched and a recycled view keeps what it last showed until it is bound again.
        if (item != null) {
            // Each item carries the total, so binding the first row reports it. This fires again
            // whenever row 0 is rebound, for example after scrolling back to the top.
            if (position == 0) {
                listener.onTotalCountChanged(item.getTotalCount());
            }

            // Even positions get grey180 and odd positions get white, so the stripes follow list
            // position rather than the item: rows 0, 2 and 4 are grey.
            if (position % 2 == 0) {
                binding.getRoot().setBackgroundColor(binding.getRoot().getContext().getColor(R.color.grey180));
            } else {
                binding.getRoot().setBackgroundColor(Color.WHITE);
            }

            // The listener is set again on each bind, which replaces the one left by any earlier
            // item this recycled row showed.
            binding.productName.setOnClickListener(v -> {
                listener.onItemClicked(item);
            });

            CommissionItemBinding holderBinding = commissionViewHolder.binding;
            String productName = item.getProductName();
            // A null name and an empty name both become an empty string, so no text from a
            // previous item stays on a recycled row.
            holderBinding.productName.setText(productName != null && productName.length() > 0 ? productName : "");
            String skuId = item.getSkuId();
            holderBinding.productSkuId.setText(skuId != null && skuId.length() > 0 ? skuId : "");
            holderBinding.productType.setText(item.getChildCategory());
            // Only positive rates are shown; anything else is rendered blank
            Double commissionRate = item.getCommissionRate();
            // For example, 12.5 is kept, while 0.0 or -3.0 becomes null.
            Double shownRate = commissionRate != null && commissionRate > 0.0 ? commissionRate : null;
            String percentage = holderBinding.getRoot().getContext().getResources().getString(R.string.percentage);
            // Concatenating a Double uses Java's default text form, so 12.5 gives "12.5" and 10.0
            // gives "10.0", each followed by the percentage string resource.
            holderBinding.commissionValue.setText(shownRate != null ? shownRate + percentage : "");
        }
    }

    @Override
    public final CommissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommissionItemBinding binding = CommissionItemBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.products_commission_view, parent, false));
        return new CommissionViewHolder(binding);
    }

    /**
     * Keeps the binding made at inflation so that bind can reach the row's text views.
     * onBindViewHolder also binds itemView on its own for the background and the click listener.
     */
    public final class CommissionViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final CommissionItemBinding binding;

        public CommissionViewHolder(@NotNull CommissionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface CommissionListener {
        void onTotalCountChanged(int count);
        void onItemClicked(@NotNull ProductCommission selectedItem);
    }

    /**
     * DIFF_CALLBACK goes to the paging base class, which uses it to diff every page update.
     */
    public ProductCommissionAdapter(@NotNull CommissionListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }
}
