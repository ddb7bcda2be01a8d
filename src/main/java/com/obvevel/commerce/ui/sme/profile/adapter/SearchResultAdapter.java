/*
 * Feeds paged search Hits into product grid cards and tracks share selection across them.
 * onBindViewHolder copies each hit's SearchResultData into the card, filling seller, stock, offer
 * and price details only for some onboarding statuses. It then attaches a fresh
 * SearchCardClickListener, which routes taps to ProductClickListener and adjusts selectedCount.
 * setAllSelected switches every card between checkbox mode and add-to-cart mode and resets the
 * selection. updateCartState marks one row as in the cart and rebinds it, and rows are matched
 * across page updates by product id.
 */
package com.obvevel.commerce.ui.sme.profile.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.api.model.newsearch.Hit;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.api.model.newsearch.Source;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.ProductGridBinding;
import com.obvevel.commerce.ui.purchaseorder.Data.POproductsData;
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.view.SolvProductCardGridView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchResultAdapter extends PagingDataAdapter {
    @NotNull
    public static final DiffUtilCallBack DIFF_CALLBACK = new DiffUtilCallBack();
    /**
     * Colour set entries handed to each card's setColors call on bind.
     */
    public List<ColorWithCode> setItems;
    /**
     * Despite its name, this flag switches cards into selection mode: when true, each card shows
     * its checkbox and hides add-to-cart. It does not itself mark any item as selected.
     */
    public boolean allSelected;
    /**
     * Count of items checked for sharing, written by SearchCardClickListener and kept between zero
     * and the configured share limit; setAllSelected resets it to 0.
     */
    public int selectedCount;
    public final ProductClickListener listener;
    /**
     * Receives the selection count with the item whose checkbox changed, or with null data when
     * setAllSelected resets everything.
     */
    public final Function2<Integer, SearchResultData, Unit> onSelectionChanged;

    /**
     * Invoked on every bind with whether the adapter currently holds no items.
     */
    public final Function1<Boolean, Unit> onEmptyStateChanged;
    /**
     * Card layout type read from AppConfig when the adapter is built and passed to every card call
     * that takes a type.
     */
    public String productCardType;
    public final Type collectionType;
    /**
     * Raw string stored under the ADD_PRODUCT preference, empty when unset; it is reread on each
     * updateCartState call.
     */
    public String cachedAddProducts;


    public SearchResultAdapter(
            Function1<Boolean, Unit> onEmptyStateChanged,
            ProductClickListener listener,
            Function2<Integer, SearchResultData, Unit> onSelectionChanged,
            List<ColorWithCode> setItems
    ) {
        super(DIFF_CALLBACK);

        this.onEmptyStateChanged = onEmptyStateChanged;
        this.listener = listener;
        this.onSelectionChanged = onSelectionChanged;
        this.setItems = setItems;
        this.productCardType = AppConfig.Companion.getProductCardType();
        this.cachedAddProducts = Pref.INSTANCE.getString("ADD_PRODUCT", "");

        // Reflected type of HashMap<String, POproductsData>, which Gson needs to rebuild a generic
        // map from JSON.
        this.collectionType = new TypeToken<HashMap<String, POproductsData>>(){}.getType();
        new Gson().fromJson(cachedAddProducts.isEmpty() ? null : cachedAddProducts, collectionType);
    }

    @Nullable
    public final Hit getHit(int position) {
        // Range-checked lookup: a negative position such as RecyclerView's NO_POSITION (-1), or
        // one at or past the item count, yields null instead of an exception. getItem itself can
        // still return null for a paging placeholder.
        return position >= 0 && position < getItemCount() ? (Hit) getItem(position) : null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setAllSelected(boolean allSelected) {
        // Changing the mode in either direction always discards the current selection.
        this.allSelected = allSelected;
        this.selectedCount = 0;
        int itemCount = getItemCount();

        // Every item's share flag is cleared, skipping null hits and hits that lack source or
        // search data, so rebound cards come back unchecked.
        for(int i = 0; i < itemCount; ++i) {
            Hit hit = (Hit) getItem(i);
            Source source = hit != null ? hit.getSource() : null;
            SearchResultData searchResultData = source != null ? source.getSearchResultData() : null;
            if (searchResultData != null) {
                searchResultData.setSelectedForShare(false);
            }
        }

        // Listeners get a count of 0 with null data here, so they must accept a missing item.
        onSelectionChanged.invoke(selectedCount, null);

        // A full rebind is needed because checkbox and add-to-cart visibility change on every
        // card, not just on one row.
        notifyDataSetChanged();
    }

    public final void updateCartState(int position, int cartCount) {
        this.cachedAddProducts = Pref.INSTANCE.getString("ADD_PRODUCT", "");
        new Gson().fromJson(cachedAddProducts.isEmpty() ? null : cachedAddProducts, collectionType);

        // For an in-range position, the hit's data is flagged as in the cart and given cartCount;
        // notifyItemChanged then rebinds only that row.
        Hit hit = getHit(position);
        Source source = hit != null ? hit.getSource() : null;
        SearchResultData searchResultData = source != null ? source.getSearchResultData() : null;
        if (searchResultData != null) {
            searchResultData.setCartAvailable(true);
        }

        Hit hit2 = getHit(position);
        Source source2 = hit2 != null ? hit2.getSource() : null;
        SearchResultData searchResultData2 = source2 != null ? source2.getSearchResultData() : null;
        if (searchResultData2 != null) {
            searchResultData2.setCartVariantCount(cartCount);
        }

        notifyItemChanged(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        // The empty-state callback is reported from the bind path, so it fires once per bound row.
        this.onEmptyStateChanged.invoke(getItemCount() == 0);

        Hit hit = (Hit) getItem(position);
        // Null hits, such as paging placeholders, and hits lacking source or search data skip
        // binding entirely.
        if (hit != null) {
            Source source = hit.getSource();

            if (source != null) {
                SearchResultData searchResultData = source.getSearchResultData();

                if (searchResultData != null) {
                    SearchResultData data = searchResultData;
                    SolvProductCardGridView gridView = viewHolder.getBinding().grid;

                    gridView.bindCardData(this.productCardType, false);
                    gridView.setSetName(data.getSetName());
                    gridView.setBrandName(data.getBrand());
                    gridView.loadProductImage(data.getImage(), this.productCardType);
                    gridView.setColors(data.getColors(), this.productCardType, setItems);
                    gridView.setProductName(data.getProductName());
                    gridView.setStockProgress(data.getStock());
                    String marginStr = data.getMargin();
                    // Margin text must be an integer string, because Integer.parseInt throws on
                    // text such as "12.5". Negative margins are shown as 0, so "-5" displays "0"
                    // while "15" stays "15".
                    Integer marginValue = marginStr != null ? Integer.parseInt(marginStr) : null;
                    if (marginValue != null) {
                        int intValue = marginValue;

                        if (intValue < 0) {
                            marginValue = 0;
                        }
                    }

                    gridView.setMargin(marginValue != null ? String.valueOf(marginValue) : null);
                    String onlyPcText = viewHolder.itemView.getContext().getString(
                            R.string.only_pc
                    );
                    // The localized only_pc string is passed in, and the returned unit also
                    // decides the selling-price format below.
                    String uom = data.getUnitOfMeasure(onlyPcText);
                    gridView.setMoq(data.getMoq(), uom);

                    // Show soldBy only for REGISTERED or SELLER
                    String userCheck = Pref.INSTANCE.getOnboardingStatus();
                    // Seller, stock, offer and price details are filled only when f.g holds for
                    // the onboarding status against REGISTERED or SELLER. Otherwise the reduced
                    // card visibility is applied and the seller is hidden.
                    boolean shouldShowSoldBy = f.g(userCheck, "REGISTERED")
                            || f.g(userCheck, "SELLER");
                    if (!shouldShowSoldBy) {
                        gridView.applyCardVisibility(false, this.productCardType);
                        gridView.setSellerVisible(false);
                    } else {
                        gridView.applyCardVisibility(true, this.productCardType);
                        gridView.setSoldBy(data.getSeller(), this.productCardType);
                        // A null out-of-stock flag is shown as in stock.
                        Boolean outOfStock = data.isOutOfStock();
                        if (outOfStock != null) {
                            gridView.setOutOfStockState(outOfStock);
                        }

                        if (outOfStock == null) {
                            gridView.setOutOfStockState(false);
                        }

                        // The offer tag is set only when f.g(outOfStock, false) holds; the offer
                        // end time also needs a campaign.
                        if (f.g(outOfStock, false)) {
                            if (data.isCampaignAssociated()) {
                                gridView.setOfferValue(data.getOfferEndEpoch());
                            }

                            gridView.setTagText(data.getOfferTag());
                        }

                        CommerceUtils utils = CommerceUtils.instance;
                        // Campaign items show the offer price and other items the selling price; a
                        // null price becomes an empty string before trimming.
                        String price = utils.trimTrailingZeros(data.isCampaignAssociated() ?
                                data.getOfferPrice() != null ? data.getOfferPrice() : "" :
                                data.getSellingPrice() != null ? data.getSellingPrice() : "");
                        // A non-empty unit gives the per-unit price string; otherwise the
                        // rupee-symbol format holds the price alone.
                        gridView.setSellingPrice(uom != null && !uom.isEmpty()
                                ? viewHolder.itemView.getContext().getString(
                                R.string.selling_price_per_unit,
                                price,
                                uom)
                                : viewHolder.itemView.getContext()
                                .getString(R.string.price_with_rupee_symbol, price));
                        Number mrpValue = utils.parseDoubleOrNull(data.getMrp());
                        Number sellPriceValue = utils.parseDoubleOrNull(data.getSellingPrice());

                        // For a campaign, the struck-through price is the MRP when f.g(offerOn,
                        // "MRP") holds, else the selling price.
                        if (data.isCampaignAssociated()) {
                            Number priceValue = f.g(data.getOfferOn(), "MRP") ?
                                    mrpValue : sellPriceValue;
                            String strikePrice = utils.trimTrailingZeros(String.valueOf(priceValue));
                            gridView.setMrpPrice(viewHolder.formatPrice(strikePrice));
                        } else if (mrpValue != null) {
                            double mrpd = mrpValue.doubleValue();
                            if (sellPriceValue != null) {
                                if (sellPriceValue.doubleValue() > mrpd) {
                                    gridView.setMrpVisible(false);
                                } else {
                                    String strikePrice = utils.trimTrailingZeros(String.valueOf(mrpd));
                                    gridView.setMrpPrice(viewHolder.formatPrice(strikePrice));
                                }
                            }
                        }
                    }

                    // The checked state is restored between disabling and re-enabling the checkbox
                    // listener. This keeps the programmatic update of a recycled card apart from
                    // user selections that change selectedCount.
                    gridView.setCheckBoxListenerEnabled(false);
                    gridView.setChecked(data.isSelectedForShare());
                    gridView.setCheckBoxListenerEnabled(true);
                    gridView.setCheckBoxVisible(this.allSelected);
                    gridView.setAddToCartVisible(!this.allSelected);
                    // This call runs after both branches, so seller visibility ends up true only
                    // in selection mode for statuses that pass the sold-by check.
                    gridView.setSellerVisible(this.allSelected && shouldShowSoldBy);

                    // A new listener is attached on each bind, capturing this data and card;
                    // positions are read again when an event fires.
                    gridView.setOnGridCardClickListener(new SearchCardClickListener(
                            this, viewHolder, data, gridView
                    ));

                    viewHolder.getBinding().grid.setAddToCartVisible(!this.allSelected);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductGridBinding binding = ProductGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ProductViewHolder(binding);
    }

    /**
     * Card taps arrive through onProductAction with the product id, and add-to-cart presses
     * through onProductClick.
     */
    public interface ProductClickListener {
        void onProductAction(int position, @NotNull String productId, @NotNull Hit hit);

        void onProductClick(int position, @NotNull Hit hit);
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {


        @NotNull
        private final ProductGridBinding binding;

        public ProductViewHolder(@NotNull ProductGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NotNull
        public final ProductGridBinding getBinding() {
            return this.binding;
        }

        /**
         * Formats the price with price_with_symbol and applies strikeThrough; the result is used
         * for the MRP or the campaign's base price.
         */
        public final SpannableString formatPrice(String price) {
            CommerceUtils utils = CommerceUtils.instance;
            String text = this.itemView.getContext().getString(
                    R.string.price_with_symbol,
                    price
            );
            return utils.strikeThrough(text);
        }
    }

    /**
     * Rows keep their identity across page updates when their product ids match under f.g. Changed
     * rows are then detected by passing the whole hits to f.g in areContentsTheSame.
     */
    public static final class DiffUtilCallBack extends DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Hit oldHit = (Hit) oldItem;
            Hit newHit = (Hit) newItem;
            return f.g(newHit, oldHit);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Hit oldHit = (Hit) oldItem;
            Hit newHit = (Hit) newItem;
            // Both hits must carry a source with search data, because these are dereferenced
            // without checks.
            return f.g(oldHit.getSource().getSearchResultData().getProductId(),
                    newHit.getSource().getSearchResultData().getProductId());
        }

    }
}
