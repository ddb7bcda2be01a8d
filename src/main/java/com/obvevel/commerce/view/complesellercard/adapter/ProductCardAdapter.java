/*
 * Turns each SearchResultData in the shared products list into a SolvProductCardGridView card.
 * onCreateViewHolder inflates the home-widget grid layout, and onBindViewHolder fills brand,
 * image, colours, name, stock and MOQ for every item. It then shows seller, stock state, offer and
 * prices only when the stored onboarding status passes the "REGISTERED" or "SELLER" check. The tag
 * string is passed into several card calls, gridMode toggles the card border and editable decides
 * whether the quantity control shows. Each bind installs a ProductCardClickListener that forwards
 * taps to the listener field as it is at tap time.
 */
package com.obvevel.commerce.view.complesellercard.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.ProductGridBinding;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SolvProductCardGridView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RecyclerView adapter that shows search results as product grid cards.
 *
 */
public final class ProductCardAdapter extends RecyclerView.Adapter<ProductCardAdapter.ProductCardViewHolder> {
    /**
     * Decides whether the quantity control is shown, and is consulted only for in-stock items when
     * the onboarding status passes the check.
     */
    public final boolean editable;
    /**
     * Controls only whether the card border is drawn.
     */
    public final boolean gridMode;
    /**
     * Public and reassignable; ProductCardClickListener reads it when a card is tapped, so a
     * listener set after binding still receives clicks, and a null one makes taps do nothing.
     */
    @Nullable
    public SearchResultListener listener;
    /**
     * The adapter keeps this list reference as given; getItemCount and onBindViewHolder read it
     * directly, so changes to it show up only after the RecyclerView is notified.
     */
    @NotNull
    public final List<SearchResultData> products;
    @NotNull
    public final String tag;

    public ProductCardAdapter(@NotNull List<SearchResultData> products, @NotNull String tag, boolean gridMode, boolean editable) {
        this.products = products;
        this.tag = tag;
        this.gridMode = gridMode;
        this.editable = editable;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    /**
     * Binds the search result at the given position to the card of the holder
     */
    public void onBindViewHolder(ProductCardAdapter.ProductCardViewHolder productCardViewHolder, int position) {
        // position must be a valid index into products, or get throws.
        SearchResultData searchResultData = this.products.get(position);
        ViewUtils2.hide(productCardViewHolder.binding.placeholder.getRoot());
        SolvProductCardGridView solvProductCardGridView = productCardViewHolder.binding.grid;
        solvProductCardGridView.bindCardData(this.tag, true);
        // Let the card wrap its content horizontally
        ViewGroup.LayoutParams layoutParams = productCardViewHolder.binding.grid.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        productCardViewHolder.binding.grid.getRootView().setLayoutParams(layoutParams);
        productCardViewHolder.binding.grid.setLayoutParams(layoutParams);
        solvProductCardGridView.setBorderVisible(this.gridMode);
        solvProductCardGridView.setSetName(searchResultData.getSetName());
        solvProductCardGridView.setBrandName(searchResultData.getBrand());
        solvProductCardGridView.loadProductImage(searchResultData.getImage(), this.tag);
        solvProductCardGridView.setColors(searchResultData.getColors(), this.tag, null);
        solvProductCardGridView.setProductName(searchResultData.getProductName());
        solvProductCardGridView.setStockProgress(searchResultData.getStock());
        // The only_pc string is handed to getUnitOfMeasure; the unit it returns goes into the MOQ
        // text and, when not empty, picks the per-unit price format below.
        String unitOfMeasure = searchResultData.getUnitOfMeasure(productCardViewHolder.itemView.getContext().getString(R.string.only_pc));
        solvProductCardGridView.setMoq(searchResultData.getMoq(), unitOfMeasure);
        // The onboarding status is read from Pref on every bind, so a change takes effect the next
        // time a card is bound.
        String onboardingStatus = Pref.INSTANCE.getOnboardingStatus();
        if (!f.g(onboardingStatus, "REGISTERED") && !f.g(onboardingStatus, "SELLER")) {
            // In this branch seller, out-of-stock state, offer, tag and prices are never set; the
            // card only gets the visibility calls.
            solvProductCardGridView.applyCardVisibility(false, this.tag);
            solvProductCardGridView.setQuantityVisible(false);
            solvProductCardGridView.setPriceVisible(false);
        } else {
            solvProductCardGridView.applyCardVisibility(true, this.tag);
            solvProductCardGridView.setSoldBy(searchResultData.getSeller(), this.tag);
            // A null out-of-stock flag is shown as in stock.
            Boolean isOutOfStock = searchResultData.isOutOfStock();
            if (isOutOfStock != null) {
                solvProductCardGridView.setOutOfStockState(isOutOfStock);
            } else {
                solvProductCardGridView.setOutOfStockState(false);
            }
            // Offer, tag text and quantity are set only in this branch. The other branch, reached
            // only when the flag is true, sets the out-of-stock state.
            if (!f.g(isOutOfStock, Boolean.TRUE)) {
                if (searchResultData.isCampaignAssociated()) {
                    solvProductCardGridView.setOfferValue(searchResultData.getOfferEndEpoch());
                }
                solvProductCardGridView.setTagText(searchResultData.getOfferTag());
                if (!this.editable) {
                    solvProductCardGridView.setQuantityVisible(false);
                } else {
                    solvProductCardGridView.setQuantityVisible(true);
                    solvProductCardGridView.setStockProgress(searchResultData.getStock());
                }
            } else {
                solvProductCardGridView.setOutOfStockState(true);
            }
            CommerceUtils commerceUtils = CommerceUtils.instance;
            String trimTrailingZeros = commerceUtils.trimTrailingZeros(searchResultData.getPurchasePrice());
            // The selling price text is built from the purchase price: with a non-empty unit it
            // uses selling_price_per_unit with price and unit, otherwise price_with_rupee_symbol
            // with the price alone.
            solvProductCardGridView.setSellingPrice(unitOfMeasure.length() != 0 ? productCardViewHolder.binding.getRoot().getContext().getString(R.string.selling_price_per_unit, trimTrailingZeros, unitOfMeasure) : productCardViewHolder.binding.getRoot().getContext().getString(R.string.price_with_rupee_symbol, trimTrailingZeros));
            Number parseDoubleOrNull = commerceUtils.parseDoubleOrNull(searchResultData.getMrp());
            Number parseDoubleOrNull2 = commerceUtils.parseDoubleOrNull(searchResultData.getSellingPrice());
            if (searchResultData.isCampaignAssociated()) {
                // For campaign items the struck-through MRP slot shows the offer-on price, and the
                // MRP and selling price parsed above are not consulted.
                solvProductCardGridView.setMrpPrice(productCardViewHolder.formatPrice(commerceUtils.trimTrailingZeros(searchResultData.getOfferOnPrice().toString())));
            } else if (parseDoubleOrNull != null) {
                // Reached only when the MRP parses; if the selling price then fails to parse,
                // neither setMrpVisible nor setMrpPrice is called.
                double doubleValue = parseDoubleOrNull.doubleValue();
                if (parseDoubleOrNull2 != null) {
                    // With a parsed MRP of 500 and a selling price of 450, 450 > 500 is false, so
                    // the MRP is shown struck through; with a selling price of 550 the MRP is
                    // hidden.
                    if (parseDoubleOrNull2.doubleValue() > doubleValue) {
                        solvProductCardGridView.setMrpVisible(false);
                    } else {
                        solvProductCardGridView.setMrpPrice(productCardViewHolder.formatPrice(commerceUtils.trimTrailingZeros(String.valueOf(doubleValue))));
                    }
                }
            }
        }
        // Runs for every item, whatever the onboarding status; the listener captures this item and
        // the position it was bound at.
        solvProductCardGridView.setOnGridCardClickListener(new ProductCardClickListener(this, searchResultData, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    /**
     * Inflates a product grid card and wraps it in a holder.
     * @return The {@link ProductCardViewHolder} for the new card
     */
    public ProductCardAdapter.ProductCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is passed so its layout params apply.
        return new ProductCardViewHolder(ProductGridBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_product_card_grid_for_home_widget_item, viewGroup, false)).getRoot());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.products.size();
    }

    /**
     * RecyclerView holder
     */
    public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound from the holder's item view, so every view the adapter touches comes from this
         * card's own layout.
         */
        @NotNull
        public final ProductGridBinding binding;

        /**
         * Constructor
         * @param view the root view of the layout
         */
        public ProductCardViewHolder(@NotNull View view) {
            super(view);
            this.binding = ProductGridBinding.bind(view);
        }

        /**
         *  Formats the price with the currency symbol as a struck-through text.
         * @param price formattable string
         * @return formatted spannable string
         */
        public final SpannableString formatPrice(String price) {
            // Used for both the regular MRP and the campaign offer-on price.
            return CommerceUtils.instance.strikeThrough(this.binding.getRoot().getContext().getString(R.string.price_with_symbol, price));
        }
    }
}
