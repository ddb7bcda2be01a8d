/*
 * Binds an in-memory list of SearchResultData to product grid cards, filling name, image, colors,
 * stock and margin for every card, and pricing, stock state and seller only in the branch chosen
 * from the Pref onboarding status. Each bind creates a ProductCardClickListener that routes card
 * taps, add-to-cart taps and checkbox toggles back to this adapter's callbacks and its shared
 * selectedCount. setSelectionMode switches every card between share checkbox and add-to-cart and
 * clears all selections.
 */
package com.obvevel.commerce.ui.plp.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.NewProductItemGridBinding;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductCardAdapter extends RecyclerView.Adapter {

    /**
     * Read once from AppConfig in the constructor and passed to every card call that takes a card
     * type in onBindViewHolder.
     */
    @NotNull
    public String productCardType;
    /**
     * Callers fill this list directly and the adapter only reads it, so changes need a notify
     * call; ProductCardClickListener also indexes into it at click time.
     */
    @NotNull
    public final ArrayList<SearchResultData> items = new ArrayList<>();
    @NotNull
    public final Function2<SearchResultData, Integer, Unit> onCardClick;
    @NotNull
    public final Function2<SearchResultData, Integer, Unit> onDetailsClick;
    /**
     * When true, cards show the share checkbox and seller and hide add-to-cart.
     */
    public boolean selectionMode;
    /**
     * Running count of checked items, shared with ProductCardClickListener, which raises and
     * lowers it and clamps it to between 0 and AppConstants.productShareCount.
     */
    public int selectedCount;
    @Nullable
    public final Function2<Integer, SearchResultData, Unit> onSelectionChanged;

    @NotNull
    public final String screenName;
    public ProductCardAdapter(@NotNull Function2<? super SearchResultData, ? super Integer, Unit> onCardClick,
                              @NotNull Function2<? super SearchResultData, ? super Integer, Unit> onDetailsClick,
                              @Nullable Function2<? super Integer, ? super SearchResultData, Unit> onSelectionChanged,@NotNull String screenName) {
        this.onCardClick = (Function2<SearchResultData, Integer, Unit>) onCardClick;
        this.onDetailsClick = (Function2<SearchResultData, Integer, Unit>)onDetailsClick;
        this.onSelectionChanged = (Function2<Integer, SearchResultData, Unit>)onSelectionChanged;
        this.screenName = screenName;
        this.productCardType = AppConfig.Companion.getProductCardType();
    }

    /**
     * Entering or leaving selection mode always starts from no selection: every item's share flag
     * and selectedCount are cleared, so the callback receives (0, null), and notifyDataSetChanged
     * rebinds all rows so checkboxes and buttons follow the new mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setSelectionMode(boolean enabled) {
        selectionMode = enabled;
        selectedCount = 0;
        for(int size = items.size(), i = 0; i < size; ++i){
            SearchResultData item = items.get(i);
            item.setSelectedForShare(false);
        }

        Function2<Integer, SearchResultData, Unit> onSelectionChanged = this.onSelectionChanged;
        if (onSelectionChanged != null) {
            int selectedCount = this.selectedCount;
            onSelectionChanged.invoke(selectedCount, null);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OnCardActionListener actionListener = (OnCardActionListener) holder;
        final SearchResultData searchResult = items.get(position);
        actionListener.binding.grid.bindCardData(this.productCardType,false);
        actionListener.binding.grid.setSetName(searchResult.getSetName());
        actionListener.binding.grid.setBrandName(searchResult.getBrand());
        actionListener.binding.grid.loadProductImage(searchResult.getImage(), this.productCardType);
        actionListener.binding.grid.setColors(searchResult.getColors(), this.productCardType, null);
        actionListener.binding.grid.setProductName(searchResult.getProductName());
        actionListener.binding.grid.setStockProgress(searchResult.getStock());
        // Margin text for setMargin: null stays null and negative values become 0, so "-3" shows
        // "0" and "12" shows "12"; a non-integer string such as "12.5" makes Integer.parseInt
        // throw NumberFormatException.
        String margin = searchResult.getMargin();
        Integer marginValue;
        if (margin != null) {
            int parsedMargin = Integer.parseInt(margin);
            marginValue = parsedMargin < 0 ? 0 : parsedMargin;
        } else {
            marginValue = null;
        }

        actionListener.binding.grid.setMargin(marginValue != null ? String.valueOf(marginValue) : null);
        // The resulting unit is also what picks between the two selling-price formats further
        // down.
        String unitOfMeasure = searchResult.getUnitOfMeasure(actionListener.itemView.getContext().getString(R.string.only_pc));
        actionListener.binding.grid.setMoq(searchResult.getMoq(), unitOfMeasure);

        Pref pref = Pref.INSTANCE;

        String appDetailResponse = pref.getOnboardingStatus();

        // Built from two f.g calls on Pref's onboarding status with the REGISTERED and SELLER
        // literals; only the else branch sets seller, stock state, offer and prices.
        Boolean isRegistered = Boolean.valueOf(ch.qos.logback.core.net.ssl.f.g(appDetailResponse, "REGISTERED") || ch.qos.logback.core.net.ssl.f.g(appDetailResponse, "SELLER"));
        if (!isRegistered) {
            actionListener.binding.grid.applyCardVisibility(false, this.productCardType);
            actionListener.binding.grid.setSellerVisible(false);
        } else {
            actionListener.binding.grid.applyCardVisibility(true, this.productCardType);
            actionListener.binding.grid.setSoldBy(searchResult.getSeller(), this.productCardType);
            // A null stock flag is displayed as in stock, but the offer branch below is guarded by
            // its own check on the raw value rather than on this default.
            Boolean isOutOfStock = searchResult.isOutOfStock();

            if (isOutOfStock != null) {
                actionListener.binding.grid.setOutOfStockState(isOutOfStock);
            } else
                actionListener.binding.grid.setOutOfStockState(false);

             if (ch.qos.logback.core.net.ssl.f.g(isOutOfStock, Boolean.FALSE)) {
                 if (searchResult.isCampaignAssociated()) {
                     actionListener.binding.grid.setOfferValue(searchResult.getOfferEndEpoch());
                 }
                 actionListener.binding.grid.setTagText(searchResult.getOfferTag());
             }

              // Campaign items show the offer price and others the selling price; a null price
              // becomes an empty string before trimming, and a missing unit of measure selects
              // price_with_rupee_symbol instead of selling_price_per_unit.
              String value;
              if (searchResult.isCampaignAssociated()) {

                  value = searchResult.getOfferPrice();
              }
              else {
                  value = searchResult.getSellingPrice();
              }
              if (value == null) {
                  value = "";
              }
              String sellingPrice = CommerceUtils.instance.trimTrailingZeros(value);
              if (unitOfMeasure == null || unitOfMeasure.length() == 0){
                  actionListener.binding.grid.setSellingPrice(actionListener.itemView.getContext().getString(R.string.price_with_rupee_symbol, sellingPrice));
              }else{
                  actionListener.binding.grid.setSellingPrice(actionListener.itemView.getContext().getString(R.string.selling_price_per_unit, sellingPrice, unitOfMeasure));
              }

            Number mrpFloat = CommerceUtils.instance.parseDoubleOrNull(searchResult.getMrp());
            Number sellingPriceFloat = CommerceUtils.instance.parseDoubleOrNull(searchResult.getSellingPrice());

            // For campaign items the struck price is the parsed MRP or the parsed selling price,
            // chosen by the f.g call on offerOn.
            if (searchResult.isCampaignAssociated()) {
                String mrpPriceFormated = CommerceUtils.instance.trimTrailingZeros(String.valueOf(ch.qos.logback.core.net.ssl.f.g(searchResult.getOfferOn(), "MRP")?mrpFloat:sellingPriceFloat));
                actionListener.binding.grid.setMrpPrice(actionListener.formatPrice(mrpPriceFormated));
            }
            else {
                // Without a campaign, MRP is struck only when both values parse and selling
                // doesn't exceed it: MRP 500 with selling 450 shows 500 struck, selling 550 hides
                // MRP, and a null in either leaves the MRP view as bound. String.valueOf(500.0)
                // gives "500.0", which trimTrailingZeros then receives.
                if (mrpFloat != null) {
                    double mrpValue = mrpFloat.doubleValue();
                    if (sellingPriceFloat != null) {
                        if (sellingPriceFloat.doubleValue() > mrpValue) {
                            actionListener.binding.grid.setMrpVisible(false);
                        } else {
                            String mrpPriceFormated = CommerceUtils.instance.trimTrailingZeros(String.valueOf(mrpValue));
                            actionListener.binding.grid.setMrpPrice(actionListener.formatPrice(mrpPriceFormated));
                        }
                    }
                }
            }
        }

        // Set checkbox state
        actionListener.binding.grid.setCheckBoxListenerEnabled(false);
        // The checkbox listener is off during setChecked so restoring isSelectedForShare on a
        // recycled card isn't passed to ProductCardClickListener.onSelectionChanged, which changes
        // selectedCount.
        actionListener.binding.grid.setChecked(searchResult.isSelectedForShare());
        actionListener.binding.grid.setCheckBoxListenerEnabled(true);

        // Set visibility based on selection mode
        actionListener.binding.grid.setCheckBoxVisible(selectionMode);
        actionListener.binding.grid.setAddToCartVisible(!selectionMode);
        // These run after the registration branch, so the seller visibility set here overrides the
        // earlier setSellerVisible(false); a new ProductCardClickListener is then created per bind
        // with this holder and item.
        actionListener.binding.grid.setSellerVisible(selectionMode);

        // Handle checkbox clicks separately
        actionListener.binding.grid.setOnGridCardClickListener(new ProductCardClickListener(this,actionListener,searchResult
        ,actionListener.binding.grid));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        NewProductItemGridBinding binding = NewProductItemGridBinding.inflate(inflater, parent);
        // The holder binds the inflated root itself, so the binding made here only serves to
        // produce the view.
        return new OnCardActionListener(binding.getRoot());
    }


    /**
     * View holder despite its name; it keeps the card's view binding for onBindViewHolder, and
     * ProductCardClickListener reads its adapter position at click time.
     */
    public final class OnCardActionListener extends RecyclerView.ViewHolder {
        @NotNull
        public NewProductItemGridBinding binding;


        public OnCardActionListener(@NotNull View view) {
            super(view);
            this.binding = NewProductItemGridBinding.bind(view);
        }

        /**
         * Wraps the price in the price_with_symbol string and passes it to strikeThrough, for the
         * MRP shown beside the selling price.
         */
        public final SpannableString formatPrice(String price) {
            return CommerceUtils.instance.strikeThrough(this.itemView.getContext().getString(R.string.price_with_symbol, price));
        }


    }
}
