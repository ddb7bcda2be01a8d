/*
 * Binds search results as product grid cards on a home widget, showing a fixed number of shimmer
 * placeholders while loading and otherwise at most maxItems real cards. Each bind fills a card
 * from one result. Seller, stock and price details are filled only when the stored onboarding
 * status passes the check. Every real bind installs a fresh click handler that carries the result
 * and position back to this adapter's listener.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.ProductGridBinding;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SolvProductCardGridView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeWidgetProductCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final boolean compact;

    /**
     * While true, getItemCount reports 5 and onBindViewHolder only reveals the shimmer, so items
     * is not read and may be empty.
     */
    public boolean loading;

    @Nullable
    public SearchResultListener listener;

    @NotNull
    public final List<SearchResultData> items;

    @NotNull
    public final ArrayList<SearchResultData> originalItems;

    public final int maxItems;

    public final boolean showStock;

    @NotNull
    public String sourceScreen;

    public HomeWidgetProductCardAdapter(List<SearchResultData> items, int maxItems, String sourceScreen, boolean compact, boolean showStock) {
        this.items = items;
        this.maxItems = maxItems;
        this.sourceScreen = sourceScreen;
        this.compact = compact;
        this.showStock = showStock;
        ArrayList<SearchResultData> arrayList = new ArrayList<>();
        this.originalItems = arrayList;
        arrayList.addAll(items);
    }


    public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ProductGridBinding binding;

        public ProductCardViewHolder(@NotNull View view) {
            super(view);
            this.binding = ProductGridBinding.bind(view);
        }

        /**
         * Puts the price into the price_with_symbol string and strikes the result through; used
         * for the MRP or offer-on price shown beside the selling price.
         */
        public final SpannableString formatPrice(String price) {
            CommerceUtils utils = CommerceUtils.INSTANCE;
            String string = this.binding.root.getContext().getString(R.string.price_with_symbol, price);
            return utils.strikeThrough(string);
        }
    }

    /**
     * Loading wins over everything; otherwise the smaller of maxItems and the list size, e.g. 8
     * items with maxItems 4 give 4, 3 items give 3, and an empty list gives 0.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        if (this.loading) {
            return 5;
        }
        if (this.items.isEmpty()) {
            return 0;
        }
        return this.maxItems <= this.items.size() ? this.maxItems : this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        SearchResultData searchResult;
        ProductCardViewHolder viewHolder = (ProductCardViewHolder) holder;
        // Returns before reading items or setting a click handler, so placeholder binds leave the
        // card's data views as they were.
        if (this.loading) {
            viewHolder.binding.placeholder.shimmerLayout.setVisibility(0);
            return;
        }
        searchResult = this.items.get(position);
        ViewUtils2.hide(viewHolder.binding.placeholder.shimmerLayout);
        ProductGridBinding gridBinding = viewHolder.binding;
        SolvProductCardGridView solvGrid = gridBinding.grid;
        solvGrid.bindCardData(this.sourceScreen, true);
        solvGrid.setBorderVisible(this.compact);
        solvGrid.setSetName(searchResult.getSetName());
        solvGrid.setBrandName(searchResult.getBrand());
        solvGrid.loadProductImage(searchResult.getImage(), this.sourceScreen);
        solvGrid.setColors(searchResult.getColors(), this.sourceScreen, null);
        solvGrid.setProductName(searchResult.getProductName());
        String margin = searchResult.getMargin();
        // A null margin counts as 0; a non-integer string such as "12.5" makes Integer.parseInt
        // throw NumberFormatException.
        int marginValue = 0;
        if (margin != null) {
            marginValue = Integer.parseInt(margin);
        }
        
        int validMargin = 0;
        // Negative margins are shown as 0, so "-5" displays "0" while "12" displays "12".
        if (marginValue >= 0) {
            validMargin = marginValue;
        }
        solvGrid.setMargin(String.valueOf(validMargin));
        int spaceId = R.string.only_pc;
        // unitOfMeasure is reused below: an empty value selects the plain rupee price format,
        // anything else the per-unit format.
        String unitOfMeasure = searchResult.getUnitOfMeasure(viewHolder.itemView.getContext().getString(spaceId));
        solvGrid.setMoq(searchResult.getMoq(), unitOfMeasure);
        Pref prefInstance = Pref.INSTANCE;
        String onboardingStatus = prefInstance.getOnboardingStatus();
        // isRegistered ends true if f.g returns true for "REGISTERED", or failing that for
        // "SELLER"; otherwise it stays false.
        boolean isRegistered = ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "REGISTERED");
        if (!isRegistered) {
             if (!ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "SELLER")) {
                 isRegistered = false;
             } else {
                 isRegistered = true;
             }
        }
        // Without that status the card hides quantity and seller and skips stock, offer and all
        // price setup.
        if (!isRegistered) {
            solvGrid.applyCardVisibility(false, this.sourceScreen);
            solvGrid.setQuantityVisible(false);
            solvGrid.setSellerVisible(false);
        } else {
            solvGrid.applyCardVisibility(true, this.sourceScreen);
            solvGrid.setSoldBy(searchResult.getSeller(), this.sourceScreen);
            Boolean outOfStock = searchResult.isOutOfStock();
            // A null flag is shown as in stock; a non-null one is applied as is.
            if (outOfStock != null) {
                solvGrid.setOutOfStockState(outOfStock);
            }
            if (outOfStock == null) {
                solvGrid.setOutOfStockState(false);
            }
            // The else branch, reached only when the flag is true, sets the out-of-stock state and
            // hides quantity.
            if (!ch.qos.logback.core.net.ssl.f.g(outOfStock, Boolean.TRUE)) {
                // Campaign items show the offer end time; stock progress appears only when the
                // adapter was built with showStock.
                if (searchResult.isCampaignAssociated()) {
                    solvGrid.setOfferValue(searchResult.getOfferEndEpoch());
                }
                solvGrid.setTagText(searchResult.getOfferTag());
                if (!this.showStock) {
                    solvGrid.setQuantityVisible(false);
                } else {
                    solvGrid.setQuantityVisible(true);
                    solvGrid.setStockProgress(searchResult.getStock());
                }
            } else {
                solvGrid.setOutOfStockState(true);
                solvGrid.setQuantityVisible(false);
            }

            CommerceUtils utils = CommerceUtils.INSTANCE;
            // The displayed selling price comes from the purchase price field; the selling price
            // field only feeds the MRP comparison below.
            String trimmedSellingPrice = utils.trimTrailingZeros(searchResult.getPurchasePrice());
            String sellingPriceString;
            if (unitOfMeasure.length() == 0) {
                Context context = gridBinding.root.getContext();
                sellingPriceString = context.getString(R.string.price_with_rupee_symbol, trimmedSellingPrice);
            } else {
                Context context = gridBinding.root.getContext();
                sellingPriceString = context.getString(R.string.selling_price_per_unit, trimmedSellingPrice, unitOfMeasure);
            }
            solvGrid.setSellingPrice(sellingPriceString);

            Number mrpValue = utils.parseDoubleOrNull(searchResult.getMrp());
            Number sellingPriceValue = utils.parseDoubleOrNull(searchResult.getSellingPrice());
            
            // Campaign items show the struck-through offer-on price; otherwise MRP is compared
            // only if both strings parse, and if either fails the MRP views are left as they were.
            if (searchResult.isCampaignAssociated()) {
                solvGrid.setMrpPrice(viewHolder.formatPrice(utils.trimTrailingZeros(searchResult.getOfferOnPrice().toString())));
            } else if (mrpValue != null && sellingPriceValue != null) {
                double mrp = mrpValue.doubleValue();
                // E.g. MRP 100 with selling price 120 hides the MRP; selling price 90 shows
                // String.valueOf(100.0), that is "100.0", trimmed and struck through.
                if (sellingPriceValue.doubleValue() > mrp) {
                    solvGrid.setMrpVisible(false);
                } else {
                    solvGrid.setMrpPrice(viewHolder.formatPrice(utils.trimTrailingZeros(String.valueOf(mrp))));
                }
            }
        }
        // Set on every real bind so a recycled card never keeps the previous row's item or
        // position.
        solvGrid.setOnGridCardClickListener(new GridCardClickHandler(this, searchResult, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_product_card_grid_for_home_widget_item, parent, false);
        // The inflated layout is bound here only to reach its root; the holder binds that root
        // again to keep its own binding.
        return new ProductCardViewHolder(ProductGridBinding.bind(inflate).root);
    }
}
