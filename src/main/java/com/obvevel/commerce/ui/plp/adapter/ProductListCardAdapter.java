/*
 * RecyclerView adapter that shows a list of search results as product grid cards, all drawn with
 * the current cardType, which starts as the medium tile type. Each bind fills the card from the
 * item. It then shows or hides the price, seller, stock and offer details depending on the
 * onboarding status read from Pref, checked against REGISTERED and SELLER. Every bind attaches a
 * new ProductCardListener holding that item and position, and it forwards clicks to the shared
 * SearchResultListener.
 */
package com.obvevel.commerce.ui.plp.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.NewProductItemGridBinding;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.view.SolvProductCardGridView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ProductListCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final SearchResultListener listener;
    /**
     * cardType is public and not final and is read on every bind, so a change shows only on rows
     * bound after it.
     */
    @NotNull
    public String cardType;
    /**
     * The list passed in is kept and read directly by binding and getItemCount, so changes to it
     * need a matching notify call.
     */
    @NotNull
    public final ArrayList<SearchResultData> results;

    public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
        public ProductCardViewHolder(@NotNull View view) {
            super(view);
        }

        /**
         * Fills the price_with_symbol string with the price and returns it struck through; binding
         * uses it for the MRP shown next to the selling price.
         */
        public final SpannableString formatPrice(String price) {
            CommerceUtils commerceUtils = CommerceUtils.instance;
            String string = this.itemView.getContext().getString(R.string.price_with_symbol, price);
            return commerceUtils.strikeThrough(string);
        }
    }

    public ProductListCardAdapter(@NotNull ArrayList<SearchResultData> results, @NotNull SearchResultListener listener) {
        this.results = results;
        this.listener = listener;
        this.cardType = SolvProductCardGridView.CardSize.MEDIUM_TILE.getCardType();
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {

        // The binding is not kept; onBindViewHolder binds the item view again to reach the grid.
        NewProductItemGridBinding inflate = NewProductItemGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ProductCardViewHolder(inflate.rootView);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, final int position) {
        // results.get throws for a position outside the list, so the list and the adapter's
        // notifications must stay in step.
        final SearchResultData data = this.results.get(position);

        SolvProductCardGridView grid = NewProductItemGridBinding.bind(viewHolder.itemView).grid;
        grid.bindCardData(this.cardType, false);
        grid.setSetName(data.getSetName());
        grid.setBrandName(data.getBrand());
        grid.loadProductImage(data.getPrimaryImage(), this.cardType);
        grid.setColors(data.getColors(), this.cardType, null);
        grid.setProductName(data.getProductName());
        grid.setStockProgress(data.getStock());
        ProductCardViewHolder productCardViewHolder = (ProductCardViewHolder) viewHolder;
        // The only_pc string is passed to getUnitOfMeasure, and the unit it returns also picks the
        // price format below.
        String context = productCardViewHolder.itemView.getContext().getString(R.string.only_pc);

        String unitOfMeasure = data.getUnitOfMeasure(context);
        grid.setMoq(data.getMoq(), unitOfMeasure);
        String onboardingStatus = Pref.INSTANCE.getOnboardingStatus();
        // Prices and seller details are shown only to registered users and sellers
        if (ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "REGISTERED") || ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "SELLER")) {
            grid.applyCardVisibility(true, this.cardType);
            grid.setSoldBy(data.getSeller(), this.cardType);
            // A null out-of-stock flag is shown as in stock through the second branch.
            Boolean outOfStock = data.isOutOfStock();
            if (outOfStock != null) {
                grid.setOutOfStockState(outOfStock.booleanValue());
            }
            if (outOfStock == null) {
                grid.setOutOfStockState(false);
            }
            // The offer tag is set only under this check on the stock flag, and the offer end time
            // only for campaign items within it.
            if (ch.qos.logback.core.net.ssl.f.g(outOfStock, Boolean.FALSE)) {
                if (data.isCampaignAssociated()) {
                    grid.setOfferValue(data.getOfferEndEpoch());
                }
                grid.setTagText(data.getOfferTag());
            }
            CommerceUtils commerceUtils = CommerceUtils.instance;
            String price;
            // Campaign items show the offer price and others the selling price. A null price
            // becomes an empty string before trimTrailingZeros.
            if (data.isCampaignAssociated()) {
                price = data.getOfferPrice();
                if (price == null) {
                    price = "";
                }
            } else {
                price = data.getSellingPrice();
                if (price == null) {
                    price = "";
                }
            }
            String formattedPrice = commerceUtils.trimTrailingZeros(price);
            String sellingPriceText;
            // A null or empty unit selects the plain rupee format; otherwise the per-unit format
            // takes both the price and the unit.
            if (unitOfMeasure == null || unitOfMeasure.length() == 0) {
                sellingPriceText = viewHolder.itemView.getContext().getString(R.string.price_with_rupee_symbol, formattedPrice);
            } else {
                sellingPriceText = viewHolder.itemView.getContext().getString(R.string.selling_price_per_unit, formattedPrice, unitOfMeasure);
            }
            grid.setSellingPrice(sellingPriceText);
            // Either parsed value may be null. In the non-campaign branch, a null on either side
            // leaves the MRP view untouched, neither set nor hidden.
            Number mrp = commerceUtils.parseDoubleOrNull(data.getMrp());
            Number sellingPrice = commerceUtils.parseDoubleOrNull(data.getSellingPrice());
            // For campaign items the struck-through figure is the selling price, or the MRP when
            // offerOn passes the check against MRP. It is hidden only when that value is null.
            if (data.isCampaignAssociated()) {
                String offerOn = data.getOfferOn();
                if (ch.qos.logback.core.net.ssl.f.g(offerOn, "MRP")) {
                    sellingPrice = mrp;
                }
                if (sellingPrice == null) {
                    grid.setMrpVisible(false);
                } else {
                    grid.setMrpPrice(productCardViewHolder.formatPrice(commerceUtils.trimTrailingZeros(String.valueOf(sellingPrice))));
                }
            } else if (!(mrp == null || sellingPrice == null)) {
                double mrpValue = mrp.doubleValue();
                double sellingPriceValue = sellingPrice.doubleValue();
                // Without a campaign, the MRP is struck through unless the selling price is
                // higher. Example: MRP 120 with selling price 100 shows 120, selling price 130
                // hides it, and equal values still show it.
                if (sellingPriceValue > mrpValue) {
                    grid.setMrpVisible(false);
                } else {
                    grid.setMrpPrice(productCardViewHolder.formatPrice(commerceUtils.trimTrailingZeros(String.valueOf(mrpValue))));
                }
            }
        } else {
            // For other statuses the stock, offer, price and MRP setters are not called; only the
            // visibility and seller calls run.
            grid.applyCardVisibility(false, this.cardType);
            grid.setSellerVisible(false);
        }
        // The position is fixed at bind time, so a row whose index changes must be rebound for
        // clicks to report the new position.
        grid.setOnGridCardClickListener(new ProductCardListener(this, data, position));
    }

    @Override
    public final int getItemCount() {
        return this.results.size();
    }
}
