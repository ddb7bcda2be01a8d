/*
 * Paging adapter that shows campaign search hits as grid product cards. HitDiffCallback identifies
 * hits by product id. Each bind fills a SolvProductCardGridView from the hit's SearchResultData
 * and attaches a new CampaignCardClickListener, which updates the adapter's public selectedCount.
 * inSelectionMode decides whether cards show a share checkbox or the add-to-cart action. The
 * stored onboarding status decides whether any price or seller data is shown.
 */
package com.obvevel.commerce.ui.compaign.buyer.adapters;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.api.model.newsearch.Hit;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.NewProductItemGridBinding;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.view.SolvProductCardGridView;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CampaignProductAdapter extends PagingDataAdapter<Hit, RecyclerView.ViewHolder> {
    @NotNull
    public final SearchResultListener listener;
    /**
     * Read on each bind, so visible cards change only after they are rebound.
     */
    public boolean inSelectionMode;
    /**
     * Written only by CampaignCardClickListener, which clamps it into the range zero to
     * productShareCount.
     */
    public int selectedCount;

    @NotNull
    public String productCardType = AppConfig.Companion.getProductCardType();

    public CampaignProductAdapter(@NotNull SearchResultListener listener) {
        // productDiffCallback is created in the static initializer, so it is set before any
        // constructor runs.
        super(productDiffCallback);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every holder is a ProductCardViewHolder, which the cast
        // in onBindViewHolder relies on.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        // getItem can return null, for example for a placeholder. The method then returns early
        // and the holder keeps whatever it showed before.
        Hit hit = getItem(position);
        if (hit == null || hit.getSource() == null) return;

        SearchResultData data = hit.getSource().getSearchResultData();
        if (data == null) return;

        ProductCardViewHolder productHolder = (ProductCardViewHolder) holder;
        productHolder.bindProduct(data);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        NewProductItemGridBinding binding = NewProductItemGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ProductCardViewHolder(binding.rootView);
    }

    // getItem is protected in PagingDataAdapter; this lets the card click listener read the bound item
    public Hit getItemAt(int position) {
        // Protected getItem is exposed so that the click listener can read the bound item.
        return getItem(position);
    }

    public static final class HitDiffCallback extends DiffUtil.ItemCallback<Hit> {
        @Override
        public boolean areItemsTheSame(@NotNull Hit oldItem, @NotNull Hit newItem) {
            // Expects both hits to have non-null source and search data, because they are
            // dereferenced without checks.
            return f.g(
                    oldItem.getSource().getSearchResultData().getProductId(),
                    newItem.getSource().getSearchResultData().getProductId()
            );
        }

        @Override
        public boolean areContentsTheSame(@NotNull Hit oldItem, @NotNull Hit newItem) {
            return f.g(oldItem, newItem);
        }
    }

    @NotNull
    public static final CampaignProductAdapter.HitDiffCallback productDiffCallback;

    public final class ProductCardViewHolder extends RecyclerView.ViewHolder {

        public ProductCardViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        /**
         * Puts the amount into the price_with_symbol string and strikes it through for the
         * crossed-out price.
         */
        public SpannableString formatPrice(String value) {
            String text = itemView.getContext().getString(R.string.price_with_symbol, value);
            return CommerceUtils.instance.strikeThrough(text);
        }

        void bindProduct(SearchResultData data) {
            // The binding is rebuilt from itemView on every bind rather than kept in the holder.
            SolvProductCardGridView cardView = NewProductItemGridBinding.bind(itemView).grid;
            CampaignProductAdapter adapter = CampaignProductAdapter.this;
            cardView.bindCardData(adapter.productCardType, false);
            cardView.setSetName(data.getSetName());
            cardView.setBrandName(data.getBrand());
            cardView.loadProductImage(data.getImage(), adapter.productCardType);
            ArrayList<String> colors = data.getColors();
            // unit only records whether outOfStock was non-null; when it was null, the card is
            // marked in stock.
            Unit unit = null;
            cardView.setColors(colors, adapter.productCardType, null);
            cardView.setProductName(data.getProductName());
            cardView.setStockProgress(data.getStock());
            String margin = data.getMargin();
            Integer marginValue;
            if (margin != null) {
                // Integer.parseInt throws NumberFormatException for non-integer text such as
                // "12.5". Negative values are shown as 0, so "-3" becomes "0".
                int parsedMargin = Integer.parseInt(margin);
                marginValue = parsedMargin < 0 ? 0 : parsedMargin;
            } else {
                marginValue = null;
            }
            cardView.setMargin(marginValue != null ? String.valueOf(marginValue) : null);
            String unitOfMeasure = data.getUnitOfMeasure(itemView.getContext().getString(R.string.only_pc));
            cardView.setMoq(data.getMoq(), unitOfMeasure);
            // The status is tested against REGISTERED and SELLER with f.g. When both tests fail,
            // price and seller are hidden and the whole price block is skipped.
            String userType = Pref.getOnboardingStatus();
            if (!f.g(userType, "REGISTERED") && !f.g(userType, "SELLER")) {
                cardView.setPriceVisible(false, adapter.productCardType);
                cardView.setSellerVisible(false);
            } else {
                cardView.setPriceVisible(true, adapter.productCardType);
                cardView.setSoldBy(data.getSeller(), adapter.productCardType);
                Boolean outOfStock = data.isOutOfStock();
                if (outOfStock != null) {
                    cardView.setOutOfStock(outOfStock);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    cardView.setOutOfStock(false);
                }
                // Offer expiry and tag are set only in the f.g(outOfStock, FALSE) case; campaign
                // expiry additionally requires isCampaignAssociated.
                if (f.g(outOfStock, Boolean.FALSE)) {
                    if (data.isCampaignAssociated()) {
                        cardView.setOfferValue(data.getOfferEndEpoch());
                    }
                    cardView.setTagText(data.getOfferTag());
                }
                CommerceUtils utils = CommerceUtils.instance;
                String price;
                // Campaign items show the offer price and others the selling price; a null price
                // becomes an empty string before formatAmount.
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
                String formattedPrice = utils.formatAmount(price);
                // A non-empty unit of measure selects selling_price_per_unit; otherwise the
                // price_with_rupee_symbol string is used.
                cardView.setSellingPrice(unitOfMeasure != null && unitOfMeasure.length() != 0
                        ? itemView.getContext().getString(R.string.selling_price_per_unit, formattedPrice, unitOfMeasure)
                        : itemView.getContext().getString(R.string.price_with_rupee_symbol, formattedPrice));
                Number mrp = utils.toNumber(data.getMrp());
                Number sellingPrice = utils.toNumber(data.getSellingPrice());
                if (data.isCampaignAssociated()) {
                    // The struck price is the MRP when f.g matches offerOn to "MRP", and the
                    // selling price otherwise. If the chosen number is null, the crossed-out price
                    // is hidden.
                    Number struckPrice = !f.g(data.getOfferOn(), "MRP") ? sellingPrice : mrp;
                    if (struckPrice == null) {
                        cardView.setMrpVisible(false);
                    } else {
                        cardView.setMrpPrice(formatPrice(utils.formatAmount(String.valueOf(struckPrice))));
                    }
                } else if (mrp != null) {
                    double mrpValue = mrp.doubleValue();
                    if (sellingPrice != null) {
                        if (sellingPrice.doubleValue() > mrpValue) {
                            cardView.setMrpVisible(false);
                        } else {
                            cardView.setMrpPrice(formatPrice(utils.formatAmount(String.valueOf(mrpValue))));
                        }
                    }
                }
            }
            // Update the check state without notifying the selection listener
            cardView.setCheckListenerEnabled(false);
            cardView.setChecked(data.isSelectedForShare());
            cardView.setCheckListenerEnabled(true);
            // In selection mode the checkbox replaces add-to-cart and the card's actions are
            // disabled; outside it the reverse applies.
            cardView.setCheckBoxVisible(adapter.inSelectionMode);
            cardView.setAddToCartVisible(!adapter.inSelectionMode);
            cardView.setActionsEnabled(!adapter.inSelectionMode);
            // The listener captures this data object, so share selection is written to the item
            // bound here.
            cardView.setOnGridCardClickListener(new CampaignCardClickListener(adapter, this, data, cardView));
        }
    }

    static {
        // The shared diff callback is created once, when the class is initialized.
        CampaignProductAdapter.HitDiffCallback callback = new CampaignProductAdapter.HitDiffCallback();
        productDiffCallback = callback;
    }

}
