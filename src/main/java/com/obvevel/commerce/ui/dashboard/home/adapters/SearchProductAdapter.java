/*
 * Pages search hits into product grid cards. PagingDataAdapter supplies Hit items diffed by
 * PRODUCT_DIFF, and onBindViewHolder pulls the SearchResultData out of each hit to drive a
 * SolvProductCardGridView: card type, prices, stock, border, checkbox state and a
 * ProductCardListener built per bind. Selection mode is state shared across rows: setSelectionMode
 * clears every loaded item's share flag, reports a zero count to listener and rebinds all rows so
 * checkbox, add-to-cart and seller views follow the mode. The onboarding status from Pref decides
 * whether price and stock details appear.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.newsearch.Hit;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.api.model.newsearch.Source;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.NewProductItemGridBinding;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.view.SolvProductCardGridView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchProductAdapter extends PagingDataAdapter<Hit, RecyclerView.ViewHolder> {
    /**
     * Passed to every card call that takes a card type; a change only reaches cards when they are
     * rebound.
     */
    @NotNull
    public String cardType = SolvProductCardGridView.CardSize.MEDIUM_TILE.getCardType(); // Default card type
    /**
     * Read during bind to toggle the checkbox, add-to-cart and seller views; change it through
     * setSelectionMode so the rows rebind.
     */
    public boolean selectionMode;
    /**
     * setSelectionMode resets it to 0 before reporting it to listener.
     */
    public int selectedCount;

    @Nullable
    public SearchResultListener listener;

    @NotNull
    public static final DiffUtil.ItemCallback PRODUCT_DIFF = new DiffUtil.ItemCallback() {
        // Identity is keyed on the product id of the search data. A hit without source or data
        // has no product id.
        @Override
        public boolean areItemsTheSame(Object p0, Object p1) {
            return ch.qos.logback.core.net.ssl.f.g(productIdOf(p0), productIdOf(p1));
        }

        @Override
        public boolean areContentsTheSame(Object p0, Object p1) {
            return ch.qos.logback.core.net.ssl.f.g((Hit) p0, (Hit) p1);
        }
    };

    /**
     * Drives setBorderVisible on every card.
     */
    public final boolean showBadges;

    /**
     * The cast is unchecked, so the diff callback must only ever receive Hit items; any hit
     * lacking source or data yields null here.
     */
    private static Object productIdOf(Object hit) {
        Source source = ((Hit) hit).getSource();
        SearchResultData data = source != null ? source.getSearchResultData() : null;
        return data != null ? data.getProductId() : null;
    }

    public SearchProductAdapter(boolean showBadges) {
        // PRODUCT_DIFF is static, so every instance shares one callback.
        super(PRODUCT_DIFF);
        this.showBadges = showBadges;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // Entering or leaving the mode starts again from zero selections.
        this.selectedCount = 0;

        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            // getItem gives null for positions not yet loaded; those are skipped, as are hits
            // without source or data.
            Hit hit = getItem(i);
            SearchResultData searchResultData = hit != null && hit.getSource() != null
                    ? hit.getSource().getSearchResultData()
                    : null;

            if (searchResultData != null) {
                searchResultData.setSelectedForShare(false);
            }
        }

        if (listener != null) {
            // Tells listener the selected count is now 0.
            SearchResultListener.ProductListListenerDefaults.onCheckBoxCheckListenerDefault(listener, this.selectedCount, null, 2, null);
        }

        // A full rebind is needed because every visible card's checkbox, add-to-cart and seller
        // visibility depend on selectionMode.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Hit hit = getItem(position);
        // Rows whose hit, source or data is null are not bound at all and keep the content of
        // their previous bind.
        if (hit != null) {
            Source source = hit.getSource();
            if (source != null) {
                SearchResultData model = source.getSearchResultData();
                if (model != null) {
                    ProductViewHolder productViewHolder = (ProductViewHolder) viewHolder;
                    NewProductItemGridBinding grid = productViewHolder.binding;

                    ViewGroup.LayoutParams layoutParams = grid.grid.getLayoutParams();
                    // Both the card and the item root are forced to full width whatever width they
                    // were inflated with; the root's params may still be null, hence the check.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ViewGroup.LayoutParams itemLayoutParams = productViewHolder.itemView.getLayoutParams();
                    if (itemLayoutParams != null) itemLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    grid.grid.setLayoutParams(layoutParams);

                    grid.grid.bindCardData(cardType, true);
                    grid.grid.setBorderVisible(showBadges);
                    grid.grid.setSetName(model.getSetName());
                    grid.grid.setBrandName(model.getBrand());
                    grid.grid.loadProductImage(model.getImage(), cardType);
                    grid.grid.setColors(model.getColors(), cardType, null);
                    grid.grid.setProductName(model.getProductName());
                    // Negative margins are clamped to 0, so "-5" shows "0" and "12" shows "12"; a
                    // null margin passes null, and a non-integer string throws
                    // NumberFormatException.
                    grid.grid.setMargin((model.getMargin() != null) ? String.valueOf(Math.max(0, Integer.parseInt(model.getMargin()))) : null);
                    // The unit string is reused below to choose between the per-unit and plain
                    // price formats.
                    String uom = model.getUnitOfMeasure(productViewHolder.itemView.getContext().getString(R.string.only_pc));
                    grid.grid.setMoq(model.getMoq(), uom);
                    String onboardingStatus = Pref.INSTANCE.getOnboardingStatus();
                    // Full price and stock details appear only for the REGISTERED or SELLER
                    // onboarding states as tested by f.g; every other state takes the reduced
                    // branch.
                    boolean showUnauthorizedCard = ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "REGISTERED") || ch.qos.logback.core.net.ssl.f.g(onboardingStatus, "SELLER");
                    if (showUnauthorizedCard) {
                        grid.grid.applyCardVisibility(true, cardType);
                        grid.grid.setSoldBy(model.getSeller(), cardType);
                        Boolean isOutOfStock = model.isOutOfStock();

                        // A null stock flag is shown as in stock at this point.
                        if (isOutOfStock == null) {
                            grid.grid.setOutOfStockState(false);
                        } else {
                            grid.grid.setOutOfStockState(isOutOfStock);
                        }

                        // When this check fails the card is set out of stock again and the
                        // quantity hidden, whatever the earlier call set.
                        if (ch.qos.logback.core.net.ssl.f.g(model.isOutOfStock(), Boolean.FALSE)) {
                            if (model.isCampaignAssociated()) {
                                // The offer end epoch is shown only for campaign products that
                                // pass the stock check.
                                grid.grid.setOfferValue(model.getOfferEndEpoch());
                            }
                            grid.grid.setTagText(model.getOfferTag());
                            grid.grid.setQuantityVisible(true);
                            grid.grid.setStockProgress(model.getStock());
                        } else {
                            grid.grid.setOutOfStockState(true);
                            grid.grid.setQuantityVisible(false);
                        }

                        CommerceUtils commerceUtils = CommerceUtils.INSTANCE;
                        String trimmedSellingPrice = commerceUtils.trimTrailingZeros(model.getPurchasePrice());
                        // With a unit the price goes through selling_price_per_unit with that
                        // unit, otherwise through price_with_rupee_symbol; both use the purchase
                        // price with trailing zeros trimmed.
                        grid.grid.setSellingPrice(
                                (uom.length() != 0)
                                        ? productViewHolder.itemView.getContext().getString(
                                        R.string.selling_price_per_unit,
                                        trimmedSellingPrice,
                                        uom
                                )
                                        : productViewHolder.itemView.getContext().getString(
                                        R.string.price_with_rupee_symbol,
                                        trimmedSellingPrice
                                )
                        );
                        Number mrp = commerceUtils.parseDoubleOrNull(model.getMrp());
                        Number sellingPrice = commerceUtils.parseDoubleOrNull(model.getSellingPrice());

                        // Campaign products show the offer price in the MRP slot; otherwise the
                        // MRP shows only when both MRP and selling price parse and selling does
                        // not exceed MRP, so MRP 120 with selling 100 shows 120 while selling 130
                        // hides it. When either parse gives null, the MRP views keep their earlier
                        // state.
                        if (model.isCampaignAssociated()) {
                            grid.grid.setMrpPrice(productViewHolder.formatPriceWithSymbol(commerceUtils.trimTrailingZeros(model.getOfferOnPrice().toString())));
                        } else if (mrp != null){
                            double mrpValue = mrp.doubleValue();

                            if (sellingPrice != null) {
                                if (sellingPrice.doubleValue() > mrpValue) {
                                    grid.grid.setMrpVisible(false);
                                } else {
                                    grid.grid.setMrpPrice(productViewHolder.formatPriceWithSymbol(commerceUtils.trimTrailingZeros(String.valueOf(mrpValue))));
                                }
                            }
                        }
                    } else {
                        // Reduced cards hide quantity and seller, though the selection block below
                        // can show the seller again.
                        grid.grid.applyCardVisibility(false, cardType);
                        grid.grid.setQuantityVisible(false);
                        grid.grid.setSellerVisible(false);
                    }

                    // Selection mode logic
                    grid.grid.setCheckBoxListenerEnabled(false);
                    // The checkbox listener is off while the stored share flag is restored, so
                    // rebinding does not fire a check event; it is switched back on right after.
                    grid.grid.setChecked(model.isSelectedForShare());
                    grid.grid.setCheckBoxListenerEnabled(true);
                    grid.grid.setCheckBoxVisible(selectionMode);
                    grid.grid.setAddToCartVisible(!selectionMode);
                    // Seller visibility follows selection mode on every bound card, overriding
                    // what either branch above set.
                    grid.grid.setSellerVisible(selectionMode);

                    // Click listener
                    grid.grid.setOnGridCardClickListener(new ProductCardListener(this, model, position, grid.grid));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(NewProductItemGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent).getRoot());
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final NewProductItemGridBinding binding;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = NewProductItemGridBinding.bind(itemView);
        }
        /**
         * Fills price_with_symbol with the given price and passes the text to strikeThrough; used
         * only for the MRP slot.
         */
        public final SpannableString formatPriceWithSymbol(String price) {
            return CommerceUtils.INSTANCE.strikeThrough(binding.getRoot().getContext()
                    .getString(R.string.price_with_symbol, price));
        }
    }
}
