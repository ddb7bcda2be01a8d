/*
 * Shows one card per product in a purchase order and nests a second list of the product's line
 * items inside each card. For each bound product it sums quantities, costs and set pieces over the
 * line items and picks a unit, image and brand. It then builds a VariantAdapter and a
 * VariantItemAdapter and attaches one of them, depending on orderType. Row events from the nested
 * adapters come back through ProductEventForwarder and SetEventForwarder to the single listener
 * field, so whoever sets listener receives the events of every card.
 */
package com.obvevel.commerce.ui.purchaseorder.adapter;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute;
import com.obvevel.commerce.databinding.ProductItemBinding4;
import com.obvevel.commerce.ui.ClickActionListener;
import com.obvevel.commerce.ui.bottomsheet.OnClickDispatcher;
import com.obvevel.commerce.ui.order.OrderClickListener;
import com.obvevel.commerce.ui.purchaseorder.fragment.CreateOrderFragmentNew;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.MyUnderLineTextView;

import java.util.ArrayList;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PurchaseOrderAdapter extends RecyclerView.Adapter {
    @Nullable
    public ProductActionListener listener;
    /**
     * Replaced on every bind, so it holds the nested adapter of the most recently bound product,
     * not of any particular row.
     */
    @Nullable
    public VariantAdapter variantAdapter;
    /**
     * Also rebuilt on every bind whatever the orderType, so it too reflects only the last bound
     * product.
     */
    @Nullable
    public VariantItemAdapter setVariantAdapter;
    /**
     * Backs getItemCount and is indexed by position in onBindViewHolder.
     */
    @NotNull
    public ArrayList<Products> products;
    /**
     * When true, the product id text is not set in onBindViewHolder; the flag is also passed to
     * each VariantItemAdapter.
     */
    public final boolean showBrandAttribute;
    @NotNull
    public final String orderType;

    /**
     * Caches the views of one order_item card through ProductItemBinding4; actionButton is the
     * textEdit view and setActionButton is the textViewDetails view.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final RecyclerView variantList;
        @NotNull
        public final MaterialTextView actionButton;
        @NotNull
        public final MyUnderLineTextView setActionButton;
        @NotNull
        public final MaterialTextView productIdText;
        @NotNull
        public final MaterialTextView itemNameText;
        @NotNull
        public final MaterialTextView totalQuantityText;
        @NotNull
        public final MaterialTextView totalCostText;
        @NotNull
        public final MaterialTextView piecesCountText;
        @NotNull
        public final MaterialTextView variantNameText;
        @NotNull
        public final MaterialTextView brandText;
        @NotNull
        public final AppCompatImageView productImage;

        public ProductViewHolder(@NotNull View itemView) {
            super(itemView);
            ProductItemBinding4 itemViewBinding = ProductItemBinding4.bind(itemView);
            this.variantList = itemViewBinding.variantList;
            this.actionButton = itemViewBinding.textEdit;
            this.setActionButton = itemViewBinding.textViewDetails;
            this.productIdText = itemViewBinding.textProductId;
            this.itemNameText = itemViewBinding.textProductName;
            this.totalQuantityText = itemViewBinding.textTotalQuantity;
            this.totalCostText = itemViewBinding.textTotalCost;
            this.piecesCountText = itemViewBinding.textTotalSetItems;
            this.variantNameText = itemViewBinding.textSetName;
            this.brandText = itemViewBinding.textBrandName;
            this.productImage = itemViewBinding.productImage;
        }
    }

    public PurchaseOrderAdapter(@NotNull ArrayList<Products> products, boolean showBrandAttribute, @NotNull String orderType) {
        this.products = products;
        this.showBrandAttribute = showBrandAttribute;
        this.orderType = orderType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding here is used only to reach its root view; the holder binds that view again
        // to read the child views.
        return new ProductViewHolder(ProductItemBinding4.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false)).rootView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean z;
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        Products product = this.products.get(position);
        // The id text is set only when showBrandAttribute is false; otherwise this bind leaves it
        // untouched.
        if (!this.showBrandAttribute) {
            productHolder.productIdText.setText(productHolder.itemView.getContext().getString(R.string.productId, new Object[]{product.getProductId()}));
        }
        productHolder.itemNameText.setText(product.getItemName());
        double totalCost = 0.0d;
        int totalQuantity = 0;
        int totalSetItemsCount = 0;
        // Sums over every line item: quantities 2 and 3 with subtotals 150.0 and null give
        // totalQuantity 5 and totalCost 150.0, because a null subtotal adds nothing.
        for (LineItem lineItem : product.getLineItems()) {
            totalQuantity += lineItem.getOrderQuantity();
            Number subTotal = lineItem.getPriceSubTotal();
            if (subTotal != null) {
                totalCost += subTotal.doubleValue();
            }
            totalSetItemsCount += lineItem.getTotalSetItems();
        }
        // The unit comes from the first line item only; with no line items or a null uom, the
        // localized set string is used instead.
        LineItem firstItem = CollectionsKt.firstOrNull(product.getLineItems());
        String uom = null;
        if (firstItem != null) {
            uom = firstItem.getUom();
        }
        if (ch.qos.logback.core.net.ssl.f.g(product.getProductType(), "SET")) {
            z = true;
        } else {
            z = false;
        }
        // Sets are always counted in the "set" unit
        if (z) {
            uom = null;
        }
        if (uom == null) {
            uom = productHolder.itemView.getContext().getString(R.string.set);
        }
        MaterialTextView quantityView = productHolder.totalQuantityText;
        quantityView.setText(productHolder.itemView.getContext().getString(R.string.total_quantity, new Object[]{Integer.valueOf(totalQuantity), uom}));
        MaterialTextView costView = productHolder.totalCostText;
        costView.setText(productHolder.itemView.getContext().getString(R.string.total_cost, new Object[]{Double.valueOf(totalCost)}));
        // SET products show the first line item's variant name and the summed piece count; other
        // types hide both views.
        if (ch.qos.logback.core.net.ssl.f.g(product.getProductType(), "SET")) {
            productHolder.piecesCountText.setVisibility(0);
            productHolder.variantNameText.setVisibility(0);
            TextView textView = productHolder.variantNameText;
            LineItem firstLineItem = CollectionsKt.firstOrNull(product.getLineItems());
            textView.setText(firstLineItem == null ? null : firstLineItem.getVariantDisplayName());
            MaterialTextView piecesView = productHolder.piecesCountText;
            piecesView.setText(productHolder.itemView.getContext().getString(R.string.total_number_of_pieces, new Object[]{Integer.valueOf(totalSetItemsCount)}));
        } else {
            ViewUtils2.hide(productHolder.variantNameText);
            ViewUtils2.hide(productHolder.piecesCountText);
        }
        AppCompatImageView imageView = productHolder.productImage;
        // The image comes from the first line item; with no line items the image is cleared.
        if (firstItem != null) {
            ImageLoaderUtils.loadImageWithCallback(imageView, firstItem.getImageId(), 0, null, null, 28);
        } else {
            imageView.setImageDrawable(null);
        }
        Iterable<Attribute> attributes = product.getAttributes();
        String brandName;
        // Takes the first attribute keyed brand. A missing attribute list, no brand entry or a
        // null value each give an empty name, and an empty name hides the brand view.
        if (attributes != null) {
            Attribute brandAttribute = null;
            for (Attribute attribute : attributes) {
                if (ch.qos.logback.core.net.ssl.f.g(attribute.getKey(), "brand")) {
                    brandAttribute = attribute;
                    break;
                }
            }
            if (brandAttribute != null) {
                brandName = brandAttribute.getValue();
                if (brandName == null) {
                    brandName = "";
                }
            } else {
                brandName = "";
            }
        } else {
            brandName = "";
        }
        if (brandName.length() > 0) {
            productHolder.brandText.setVisibility(0);
            productHolder.brandText.setText(brandName);
        } else {
            ViewUtils2.hide(productHolder.brandText);
        }
        // A null product type is passed on as UNIT, so neither nested adapter receives a null type
        // from here.
        this.variantAdapter = new VariantAdapter(product.getProductId(), product.getLineItems(), product.getProductType() == null ? "UNIT" : product.getProductType());
        this.setVariantAdapter = new VariantItemAdapter(product.getProductId(), product.getLineItems(), this.showBrandAttribute, product.getProductType() == null ? "UNIT" : product.getProductType());
        // Orientation 1 is vertical, and the list is not reversed.
        productHolder.variantList.setLayoutManager(new LinearLayoutManager(productHolder.itemView.getContext(), 1, false));
        // When orderType equals CreateOrderFragmentNew.NAME, the card shows actionButton and uses
        // the VariantAdapter. For any other type it shows setActionButton only for SET products
        // and uses the VariantItemAdapter.
        if (ch.qos.logback.core.net.ssl.f.g(this.orderType, CreateOrderFragmentNew.NAME)) {
            productHolder.actionButton.setVisibility(0);
            ViewUtils2.hide(productHolder.setActionButton);
            productHolder.variantList.setAdapter(this.variantAdapter);
        } else {
            ViewUtils2.hide(productHolder.actionButton);
            if (ch.qos.logback.core.net.ssl.f.g(product.getProductType(), "SET")) {
                productHolder.setActionButton.setVisibility(0);
            } else {
                ViewUtils2.hide(productHolder.setActionButton);
            }
            productHolder.variantList.setAdapter(this.setVariantAdapter);
        }
        // Listeners are attached after setAdapter, and both nested adapters get one even though
        // only one is displayed. The forwarders read this adapter's listener when an event fires.
        VariantAdapter variantAdapter = this.variantAdapter;
        if (variantAdapter != null) {
            variantAdapter.listener = new ProductEventForwarder(this);
        }
        VariantItemAdapter variantItemAdapter = this.setVariantAdapter;
        if (variantItemAdapter != null) {
            // SetEventForwarder keeps the bound product so that bulk changes can be matched
            // against its line items.
            variantItemAdapter.listener = new SetEventForwarder(product, this);
        }
        productHolder.actionButton.setOnClickListener(new ClickActionListener(productHolder, this, product, 4));
        productHolder.itemView.setOnClickListener(new OrderClickListener(productHolder, 11));
        productHolder.setActionButton.setOnClickListener(new OnClickDispatcher(productHolder, this, product, 3));
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    public interface ProductActionListener {

        void onProductAdded(@NotNull String productId, @NotNull ArrayList<LineItem> lineItems);

        void onProductRemoved(@NotNull String productId, @NotNull ArrayList<LineItem> lineItems);

        /**
         * Called with a variant id and quantity text from either nested adapter, through its
         * forwarder.
         */
        void onProductQuantityChanged(@NotNull String variantId, @NotNull String quantity);

        /**
         * price and quantity arrive as the raw field text, with an empty field sent as "0" by the
         * focus listeners.
         */
        void onProductVariantQuantityChanged(@NotNull String price, @NotNull String quantity, @NotNull String productId, @NotNull String variantId
        );
    }
}
