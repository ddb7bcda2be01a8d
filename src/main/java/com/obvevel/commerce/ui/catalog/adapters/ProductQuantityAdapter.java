/*
 * Lists the products of an order, one row each, with image, name, brand and set name, and nests an
 * EditQuantityAdapter for each product's line items. The constructor copies the collection into
 * productList for indexed access, while getItemCount reads the size of the original collection.
 * Every bind builds a new nested adapter, giving it the view model, order number, product type,
 * product count and edit-price value, and gives it a ProductQuantityListener made for this row's
 * product. QuantityChangeListener declares matching callbacks for quantities added and removed.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.product.SendQuantity;
import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute;
import com.obvevel.commerce.databinding.ProductItemBinding;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductQuantityAdapter extends RecyclerView.Adapter<ProductQuantityAdapter.ProductQuantityViewHolder> {

    @NotNull
    public final Collection<Products> products;

    @NotNull
    public final OrderViewModel2 viewModel;

    /**
     * Snapshot of products taken in the constructor. Positions index into it, so every position
     * below getItemCount is valid only while products keeps the same size.
     */
    @NotNull
    public final List<Products> productList;

    @NotNull
    public final String orderNumber;

    /**
     * Null until it is assigned; the constructor does not set it.
     */
    @Nullable
    public QuantityChangeListener listener;

    public ProductQuantityAdapter(@NotNull Collection<Products> products, @NotNull OrderViewModel2 viewModel, @NotNull String orderNumber) {
        this.products = products;
        this.viewModel = viewModel;
        this.orderNumber = orderNumber;
        this.productList = kotlin.collections.CollectionsKt.toList(products);
    }

    public static final class ProductQuantityViewHolder extends RecyclerView.ViewHolder {
        public ProductQuantityViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public ProductQuantityAdapter.ProductQuantityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.edit_product_quantity, parent, false);
        ProductItemBinding binding = ProductItemBinding.bind(itemView);
        return new ProductQuantityViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ProductQuantityAdapter.ProductQuantityViewHolder holder, int position) {
        ProductItemBinding binding = ProductItemBinding.bind(holder.itemView);
        Products product = productList.get(position);
        // Only the first line item's image is used. With no line items, the loader is given null.
        LineItem firstItem = kotlin.collections.CollectionsKt.firstOrNull(product.getLineItems());
        ImageLoaderUtils.loadImageWithCallback(
                binding.prodImg,
                firstItem != null ? firstItem.getImageId() : null,
                0,
                null,
                null,
                28);
        binding.prodNameTxt.setText(product.getItemName());

        // A fresh nested adapter is made on each bind. A null product type is passed as UNIT, and
        // the total product count goes along with the line items.
        EditQuantityAdapter adapter = new EditQuantityAdapter(
                product.getLineItems(),
                viewModel,
                orderNumber,
                product.getProductType() != null ? product.getProductType() : "UNIT",
                productList.size(),
                product.getEditPrice()
        );
        adapter.listener = new ProductQuantityListener(this, product);
        binding.prodListsView.setAdapter(adapter);

        // Tapping the row calls clearFocus on the row view.
        binding.getRoot().setOnClickListener(v -> v.clearFocus());

        // The set name is shown only for SET products that have a line item. A SET product without
        // one hides setNameText.
        if (ch.qos.logback.core.net.ssl.f.g(product.getProductType(), "SET")) {
            LineItem sets = kotlin.collections.CollectionsKt.firstOrNull(product.getLineItems());
            if (sets != null) {
                binding.textSetName.setVisibility(View.VISIBLE);
                binding.textSetName.setText(sets.getVariantDisplayName());
            } else {
                ViewUtils2.hide(binding.textSetName);
            }
        } else {
            ViewUtils2.hide(binding.textSetName);
        }

        // The brand comes from the first attribute keyed exactly "brand". A null list, no match or
        // a null value all give "" and hide the label; for example, [size=M, brand=null] hides it.
        List<Attribute> attributes = product.getAttributes();
        String brand = "";
        if (attributes != null) {
            Attribute brandAttr = null;
            for (Attribute attribute : attributes) {
                if (ch.qos.logback.core.net.ssl.f.g(attribute.getKey(), "brand")) {
                    brandAttr = attribute;
                    break;
                }
            }

            if (brandAttr != null) {
                String value = brandAttr.getValue();
                brand = value != null ? value : "";
            }
        }

        if (brand.length() > 0) {
            binding.textBrandName.setVisibility(View.VISIBLE);
            binding.textBrandName.setText(brand);
        } else {
            ViewUtils2.hide(binding.textBrandName);
        }
    }

    /**
     * Counts the original collection, not productList.
     */
    @Override
    public int getItemCount() {
        return this.products.size();
    }

    /**
     * Callbacks for a quantity added or removed. Both receive the quantity payload, the order
     * number, the item and product ids, and a TextView.
     */
    public interface QuantityChangeListener {
        void onQuantityAdded(@NotNull final SendQuantity sendQuantity,
                             @NotNull final String orderNumber,
                             @NotNull final String itemId,
                             @NotNull final String productId,
                             @NotNull final TextView textView
        );

        void onQuantityRemoved(@NotNull final SendQuantity sendQuantity,
                               @NotNull final String orderNumber,
                               @NotNull final String itemId,
                               @NotNull final String productId,
                               @NotNull final TextView textView
        );
    }
}
