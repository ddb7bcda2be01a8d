/*
 * Lists the products of one order, each row showing the product name, an image and a nested list
 * of its line items. Every view holder owns its own LineItemAdapter built from this adapter's
 * callbacks, clickable flag and orderId. Binding refills that nested adapter's list from the
 * product's line items. The adapter reads products but never adds to it itself.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.databinding.ProductVariantBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PlaceOrderProductAdapter extends RecyclerView.Adapter {
    @NotNull
    public final CartOrderAdapter.OrderActionListener callbacks;
    @NotNull
    public final String orderId;

    @NotNull
    public final ArrayList<Products> products = new ArrayList<>();
    /**
     * Decides at holder creation whether the row gets a click listener, and is passed on to each
     * nested LineItemAdapter.
     */
    public final boolean clickable;

    public PlaceOrderProductAdapter(@NotNull CartOrderAdapter.OrderActionListener callbacks, boolean clickable, @NotNull String orderId) {
        this.callbacks = callbacks;
        this.clickable = clickable;
        this.orderId = orderId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int p1) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        Products product = products.get(p1);
        ProductVariantBinding binding = ProductVariantBinding.bind(
                productViewHolder.itemView
        );
        // The divider is hidden only on the last row; the else branch restores it when a row that
        // was last is recycled at another position.
        if (p1 == (products.size() - 1)) {
            ViewUtils2.hide(binding.divider);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }
        // The image is loaded first with a null source and then, if the product has at least one
        // line item, again with the first line item's image id.
        ImageLoaderUtils.loadImageWithCallback(binding.imgProduct, null, 0, null, null, 28);

        LineItem lineItem = CollectionsKt.firstOrNull(product.getLineItems());
        if (lineItem != null) {
            ImageLoaderUtils.loadImageWithCallback(binding.imgProduct, lineItem.getImageId(), 0, null, null, 28);
        }

        binding.txtProductName.setText(product.getItemName());

        LineItemAdapter lineItemAdapter = productViewHolder.lineItemAdapter;
        // The nested list is cleared and refilled without a notify call; setting the adapter again
        // right after makes the nested RecyclerView drop its old views and bind from the new
        // contents.
        lineItemAdapter.lineItems.clear();
        lineItemAdapter.lineItems.addAll(product.getLineItems());

        binding.rvVariantsList.setAdapter(productViewHolder.lineItemAdapter);
    }

    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewTemp = layoutInflater.inflate(R.layout.item_place_order_product, parent, false);
        ProductVariantBinding binding = ProductVariantBinding.bind(viewTemp);
        return new ProductViewHolder(binding.getRoot());
    }

    @Override
    public final int getItemCount() {
        return products.size();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        @NotNull
        public final LineItemAdapter lineItemAdapter;

        public ProductViewHolder(@NotNull View itemView) {
            super(itemView);
            if (clickable) {
                itemView.setOnClickListener(new androidx.navigation.ui.b(itemView, PlaceOrderProductAdapter.this, 3));
            }
            // Created once per holder and reused across binds, so its list has to be replaced in
            // full on each bind, as onBindViewHolder does.
            lineItemAdapter = new LineItemAdapter(callbacks, clickable, orderId);
        }
    }

}
