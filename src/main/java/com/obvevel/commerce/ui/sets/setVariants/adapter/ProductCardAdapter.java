/*
 * Draws each set item as a grid product card. Brand and product name come from the shared details
 * map and are the same on every card. The set name, first image, colours, prices, minimum order
 * quantity and unit come from each item. The card type is read once from app config when the
 * adapter is built. Add-to-cart taps on a card are reported by position through
 * OnProductClickListener.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.databinding.NewProductItemGridBinding;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.view.SolvProductCardGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import org.jetbrains.annotations.NotNull;

public final class ProductCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position on each bind; the adapter keeps the caller's list rather than a copy of it.
     */
    @NotNull
    public final List<SetViewModel.SetItem> products;
    /**
     * Looked up only by the keys brand and name; a missing key shows as empty text.
     */
    @NotNull
    public final HashMap<String, String> details;
    @NotNull
    public final OnProductClickListener listener;
    /**
     * Fixed in the constructor, so a later change to the app config does not reach an adapter that
     * already exists.
     */
    @NotNull
    public String cardType;

    public interface OnProductClickListener {
        void onPositionClick(int position);
    }

    public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final NewProductItemGridBinding binding;

        public ProductCardViewHolder(@NotNull View view) {
            super(view);
            this.binding = NewProductItemGridBinding.bind(view);
        }
    }

    public ProductCardAdapter(@NotNull List<SetViewModel.SetItem> products, @NotNull HashMap<String, String> details, @NotNull OnProductClickListener listener) {
        this.products = products;
        this.details = details;
        this.listener = listener;
        this.cardType = AppConfig.Companion.getProductCardType();
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductCardViewHolder holder = (ProductCardViewHolder) viewHolder;
        SetViewModel.SetItem setItem = this.products.get(position);
        SolvProductCardGridView grid = holder.binding.grid;
        grid.applyCardType(this.cardType, false);
        // The set name goes through extractRegexGroup with the set_name_regex_format pattern. A
        // null setName reaches it as the text null because of String.valueOf.
        grid.setSetName(CommerceUtils.instance.extractRegexGroup(holder.binding.getRoot().getContext().getResources().getString(R.string.set_name_regex_format), String.valueOf(setItem.setName)));
        String brand = this.details.get("brand");
        grid.setBrandName(brand == null ? "" : brand);
        String name = this.details.get("name");
        grid.setProductName(name != null ? name : "");
        // Only the first image is shown. An empty image list loads with a null key, leaving image
        // handling to the card.
        if (!setItem.images.isEmpty()) {
            grid.loadProductImage(setItem.images.get(0).imageKey, this.cardType);
        } else {
            grid.loadProductImage(null, this.cardType);
        }
        grid.setStockVisibility(false);
        holder.binding.grid.setAddToCartVisible(false);
        // Colour names are passed in colorProducts order. With no colours, the colour list is
        // hidden instead.
        if (!setItem.colorProducts.isEmpty()) {
            ArrayList<String> colorNames = new ArrayList<>();
            Iterable<SetVariantType> colorProducts = setItem.colorProducts;
            for (SetVariantType setVariantType : colorProducts) {
                colorNames.add(setVariantType.name);
            }
            grid.setColors(colorNames, this.cardType, null);
        } else {
            grid.setColorListVisible(false);
        }
        Double sellingPrice = setItem.sellingPrice;
        // Null prices count as 0.0. For example, a null mrp with a selling price of 50 gives 50 >
        // 0 below, which hides the MRP.
        double mrpValue = 0.0d;
        double sellingPriceValue;
        if (sellingPrice != null) {
            sellingPriceValue = sellingPrice;
        } else {
            sellingPriceValue = 0.0d;
        }
        Double mrp = setItem.mrp;
        if (mrp != null) {
            mrpValue = mrp;
        }
        Schema schema = null;
        // The first attribute schema keyed unitOfMeasure supplies the unit. With none, or with a
        // null value string, the localized set string is used.
        for (Schema candidate : setItem.attributeSchemas) {
            if (ch.qos.logback.core.net.ssl.f.g(candidate.getKey(), "unitOfMeasure")) {
                schema = candidate;
                break;
            }
        }
        String unit;
        if (schema == null || (unit = schema.getValueString()) == null) {
            unit = grid.getRootView().getContext().getResources().getString(R.string.set);
        }
        CommerceUtils commerceUtils = CommerceUtils.instance;
        // String.valueOf(50.0) gives 50.0, which is passed through trimTrailingZeros before it is
        // put into the price string.
        String priceText = commerceUtils.trimTrailingZeros(String.valueOf(sellingPriceValue));
        // A non-empty unit picks the per-unit price format. An empty unit, possible when the
        // schema's value string is empty, uses the plain rupee format.
        grid.setSellingPrice(unit.length() != 0
                ? holder.itemView.getContext().getString(R.string.selling_price_per_unit, priceText, unit)
                : holder.itemView.getContext().getString(R.string.price_with_rupee_symbol, priceText));
        // The MRP is struck through and shown only when it is at least the selling price. Selling
        // 80 with MRP 100 shows it, equal values show it, and selling 120 with MRP 100 hides it.
        if (sellingPriceValue > mrpValue) {
            grid.setMrpVisible(false);
        } else {
            String mrpText = commerceUtils.trimTrailingZeros(String.valueOf(mrpValue));
            grid.setMrpPrice(commerceUtils.strikeThrough(holder.itemView.getContext().getString(R.string.price_with_symbol, mrpText)));
        }
        // The minimum order quantity is paired with the same unit as the price.
        grid.setMoq(String.valueOf(setItem.moq), unit);
        // The listener holds the holder rather than the position, so the position is read when the
        // tap happens.
        grid.setOnGridCardClickListener(new ProductCardClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NewProductItemGridBinding inflate = NewProductItemGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ProductCardViewHolder(inflate.getRoot());
    }
}
