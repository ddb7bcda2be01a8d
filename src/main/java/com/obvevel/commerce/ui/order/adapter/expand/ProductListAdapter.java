/*
 * RecyclerView adapter that lists an order's products, one row each, with a nested vertical list
 * of that product's line items. For each row it looks for a linked product whose ID passes the
 * check against the row's product ID and gives its line items to ProductLineItemsAdapter as the
 * registered items. It also loads the first line item's image, builds the seller line, shows the
 * set variant and brand when present, and applies strike-through when asked. The input collections
 * are copied into lists at construction, so later changes to them are not seen.
 */
package com.obvevel.commerce.ui.order.adapter.expand;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.core.s;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute;
import com.obvevel.commerce.databinding.ProductSummaryBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductListAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Context context;
    @NotNull
    public final String sellerName;
    /**
     * Removes the product code from the seller line and is also passed to the line-items adapter.
     */
    public final boolean hideProductCode;
    /**
     * Strikes through the brand, variant, name and seller line, and is also passed to the
     * line-items adapter.
     */
    public final boolean strikeThrough;
    @NotNull
    public final List<Products> products;
    /**
     * Optional; when null, every product gets an empty list of registered line items.
     */
    @Nullable
    public final List<Products> linkedProducts;

    public ProductListAdapter(@NotNull Context context, @NotNull String sellerName, @NotNull Collection<Products> products, @Nullable Collection<Products> linkedProducts, boolean hideProductCode, boolean strikeThrough) {
        this.context = context;
        this.sellerName = sellerName;
        this.hideProductCode = hideProductCode;
        this.strikeThrough = strikeThrough;
        LayoutInflater.from(context);
        this.products = CollectionsKt.toList(products);
        this.linkedProducts = linkedProducts == null ? null : CollectionsKt.toList(linkedProducts);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates product_list_frag and binds it; the holder binds the same root again to reach
        // its views.
        ProductSummaryBinding binding = ProductSummaryBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_frag, parent, false));
        return new ProductViewHolder(binding.rootView);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        Products product = products.get(position);
        // Starts empty, so a product with no linked match gets no registered line items.
        ArrayList<LineItem> registeredLineItems = new ArrayList<>();
        List<Products> linked = linkedProducts;
        if (linked != null) {
            // The loop does not stop at a match, so when several linked products share the ID the
            // last one wins.
            for (Products linkedProduct : linked) {
                if (ch.qos.logback.core.net.ssl.f.g(linkedProduct.getProductId(), product.getProductId())) {
                    registeredLineItems = linkedProduct.getLineItems();
                }
            }
        }

        // A missing product type defaults to "UNIT".
        ProductLineItemsAdapter lineItemsAdapter = new ProductLineItemsAdapter(product.getProductType() == null ? "UNIT" : product.getProductType(), product.getLineItems(), registeredLineItems, hideProductCode, strikeThrough);
        LineItem firstLineItem = CollectionsKt.firstOrNull(product.getLineItems());
        // With no line items the image ID is null, and that null is what the image loader
        // receives.
        ImageLoaderUtils.loadImageWithCallback(productHolder.productImage, firstLineItem == null ? null : firstLineItem.getImageId(), 0, null, null, 28);
        productHolder.itemName.setText(product.getItemName());
        // The text is built from the "by" string and seller name, with the ID conjunction and
        // product code added as arguments only when hideProductCode is false.
        productHolder.productCode.setText(!hideProductCode
                ? s.c(context.getString(R.string.by), sellerName, context.getString(R.string.id_conjunction), product.getProductCode())
                : androidx.activity.result.c.e(context.getString(R.string.by), sellerName));
        // Each bind gives the nested list a new vertical LinearLayoutManager (orientation 1) and a
        // new line-items adapter, replacing what a recycled row held.
        productHolder.lineItemsList.setLayoutManager(new LinearLayoutManager(context, 1, false));
        productHolder.lineItemsList.setAdapter(lineItemsAdapter);
        // When the product type passes the check against "SET", the variant name from the first
        // line item is shown; otherwise the view is hidden.
        if (ch.qos.logback.core.net.ssl.f.g(product.getProductType(), "SET")) {
            productHolder.variantName.setVisibility(View.VISIBLE);
            LineItem setLineItem = CollectionsKt.firstOrNull(product.getLineItems());
            productHolder.variantName.setText(setLineItem == null ? null : setLineItem.getVariantDisplayName());
        } else {
            ViewUtils2.hide(productHolder.variantName);
        }

        // The brand defaults to empty; the first attribute whose key passes the check against
        // "brand" supplies it, and a null value also leaves it empty.
        String brand = "";
        Iterable attributes = product.getAttributes();
        if (attributes != null) {
            Attribute brandAttribute = null;
            for (Object element : attributes) {
                Attribute attribute = (Attribute) element;
                if (ch.qos.logback.core.net.ssl.f.g(attribute.getKey(), "brand")) {
                    brandAttribute = attribute;
                    break;
                }
            }
            if (brandAttribute != null) {
                String value = brandAttribute.getValue();
                brand = value == null ? "" : value;
            }
        }

        // An empty brand hides brandName instead of showing blank text.
        if (brand.length() > 0) {
            productHolder.brandName.setVisibility(View.VISIBLE);
            productHolder.brandName.setText(brand);
        } else {
            ViewUtils2.hide(productHolder.brandName);
        }

        // Strike-through is only ever added here, never cleared; because the flag is fixed for the
        // whole adapter, recycled rows stay consistent.
        if (strikeThrough) {
            strikeThrough(productHolder.brandName);
            strikeThrough(productHolder.variantName);
            strikeThrough(productHolder.strikeTitle);
            strikeThrough(productHolder.productCode);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * ORs in paint flag 16, Paint.STRIKE_THRU_FLAG, so the view's other paint flags are kept.
     */
    public final void strikeThrough(MaterialTextView view) {
        view.setPaintFlags(view.getPaintFlags() | 16);
    }

    /**
     * Holds the row views once so each bind reads cached fields instead of looking them up again.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AppCompatImageView productImage;
        @NotNull
        public final MaterialTextView itemName;
        @NotNull
        public final RecyclerView lineItemsList;
        @NotNull
        public final MaterialTextView variantName;
        @NotNull
        public final MaterialTextView brandName;
        @NotNull
        public final MaterialTextView strikeTitle;
        @NotNull
        public final MaterialTextView productCode;

        public ProductViewHolder(@NotNull View itemView) {
            super(itemView);
            ProductSummaryBinding binding = ProductSummaryBinding.bind(itemView);
            this.productImage = binding.prodImage;
            this.itemName = binding.prodName;
            this.lineItemsList = binding.variantList;
            this.variantName = binding.setName;
            this.brandName = binding.brandName;
            // strikeTitle is the same view as itemName, so striking it strikes the product name.
            this.strikeTitle = this.itemName;
            this.productCode = binding.sellerName;
        }
    }
}
