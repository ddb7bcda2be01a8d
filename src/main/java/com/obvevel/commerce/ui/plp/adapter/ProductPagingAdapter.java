/*
 * Paging adapter that binds search hits to the same product grid card as ProductCardAdapter,
 * reading the SearchResultData inside each Hit. DiffUtil compares hits through DIFF_CALLBACK. Each
 * bind fills name, image, stock and margin, fills pricing, stock state and seller only in the
 * branch chosen from the Pref onboarding status, and then attaches a ProductCardShareListener.
 * attached switches cards between share checkbox and add-to-cart.
 */
package com.obvevel.commerce.ui.plp.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class ProductPagingAdapter extends PagingDataAdapter<Hit, RecyclerView.ViewHolder> {
    /**
     * When true, cards show the share checkbox and seller instead of add-to-cart;
     * onDetachedFromRecyclerView resets it to false.
     */
    public boolean attached;
    public int pageCount;

    @NotNull
    public final SearchResultListener listener;
    public int columnCount;

    /**
     * Fixed to the MEDIUM_TILE type at construction instead of being read from AppConfig.
     */
    @NotNull
    public String cardType;

    /**
     * areItemsTheSame passes the two product IDs to f.g and areContentsTheSame passes the two
     * whole Hits, and DiffUtil moves or rebinds rows by those results.
     */
    @NotNull
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback<Hit>() {
        @Override
        public boolean areItemsTheSame(Hit oldItem, Hit newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem.getSource().getSearchResultData().getProductId(), newItem.getSource().getSearchResultData().getProductId());
        }

        @Override
        public boolean areContentsTheSame(Hit oldItem, Hit newItem) {
            return ch.qos.logback.core.net.ssl.f.g(oldItem, newItem);
        }
    };

    public ProductPagingAdapter(@NotNull SearchResultListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        this.cardType = SolvProductCardGridView.CardSize.MEDIUM_TILE.getCardType();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // getItem returns null for a placeholder; that case and a Hit without source or search
        // data return before any binding, leaving the recycled view's previous contents in place.
        final Hit item = getItem(position);
        if (item == null){
            return;
        }

        Source source = item.getSource();
        if (source == null){
            return;
        }
        final SearchResultData searchResult = source.getSearchResultData();
        if (searchResult == null){
            return;
        }
        ProductViewHolder resultHolder = (ProductViewHolder) viewHolder;
        // The binding is recreated from itemView on every bind because ProductViewHolder doesn't
        // keep one.
        NewProductItemGridBinding binding = NewProductItemGridBinding.bind(resultHolder.itemView);

        binding.grid.bindCardData(this.cardType,false);
        binding.grid.setSetName(searchResult.getSetName());
        binding.grid.setBrandName(searchResult.getBrand());
        binding.grid.loadProductImage(searchResult.getImage(), this.cardType);
        binding.grid.setColors(searchResult.getColors(), this.cardType, null);
        binding.grid.setProductName(searchResult.getProductName());
        binding.grid.setStockProgress(searchResult.getStock());
        // Unlike ProductCardAdapter, a missing margin becomes "0" rather than null; "-4" also
        // becomes "0", "15" stays "15", and a non-integer string makes Integer.parseInt throw.
        String margin = searchResult.getMargin();
        int marginValue = margin != null ? Integer.parseInt(margin) : 0;
        int defaultMarginValue = marginValue < 0 ? 0 : marginValue;
        binding.grid.setMargin(String.valueOf(defaultMarginValue));
        String unitOfMeasure = searchResult.getUnitOfMeasure(resultHolder.itemView.getContext().getString(R.string.only_pc));
        binding.grid.setMoq(searchResult.getMoq(), unitOfMeasure);

        Pref pref = Pref.INSTANCE;

        String appDetailResponse = pref.getOnboardingStatus();

        // Built from two f.g calls on Pref's onboarding status with the REGISTERED and SELLER
        // literals; only the else branch sets seller, stock state, offer and prices.
        boolean isRegistered = (ch.qos.logback.core.net.ssl.f.g(appDetailResponse, "REGISTERED") || ch.qos.logback.core.net.ssl.f.g(appDetailResponse, "SELLER"));
        if (!isRegistered) {
            binding.grid.applyCardVisibility(false, this.cardType);
            binding.grid.setSellerVisible(false);
        } else {
            binding.grid.applyCardVisibility(true, this.cardType);
            binding.grid.setSoldBy(searchResult.getSeller(), this.cardType);

            // A null stock flag displays as in stock, yet the offer and tag are set only under the
            // separate check on the raw value.
            Boolean isOutOfStock = searchResult.isOutOfStock();
            if (isOutOfStock != null) {
                binding.grid.setOutOfStockState(isOutOfStock);
            } else
                binding.grid.setOutOfStockState(false);

            if (ch.qos.logback.core.net.ssl.f.g(isOutOfStock, Boolean.FALSE)){
                if (searchResult.isCampaignAssociated()) {
                    binding.grid.setOfferValue(searchResult.getOfferEndEpoch());
                }
                binding.grid.setTagText(searchResult.getOfferTag());
            }

            // Campaign items show the offer price and others the selling price; null becomes an
            // empty string, and the unit of measure picks between the rupee format and the
            // per-unit format.
            String value;
            if (searchResult.isCampaignAssociated()) {

                value =  searchResult.getOfferPrice();
            }
            else {
                value =  searchResult.getSellingPrice();
            }
            if (value == null) {
                value = "";
            }

            String sellingPrice = CommerceUtils.instance.trimTrailingZeros(value);
            if (unitOfMeasure == null || unitOfMeasure.length() == 0){
                binding.grid.setSellingPrice(resultHolder.itemView.getContext().getString(R.string.price_with_rupee_symbol, sellingPrice));
            }else{
                binding.grid.setSellingPrice(resultHolder.itemView.getContext()
                        .getString(R.string.selling_price_per_unit, sellingPrice, unitOfMeasure));
            }

            Number mrpFloat = CommerceUtils.instance.parseDoubleOrNull(searchResult.getMrp());
            Number sellingPriceFloat = CommerceUtils.instance.parseDoubleOrNull(searchResult.getSellingPrice());

            // For campaigns the struck price is the MRP or the selling price, as the f.g call on
            // offerOn decides; if that parsed value is null the MRP view is hidden.
            if (searchResult.isCampaignAssociated()) {
                Number struckPrice = ch.qos.logback.core.net.ssl.f.g(searchResult.getOfferOn(), "MRP")?mrpFloat:sellingPriceFloat;
                if (struckPrice == null) {
                    binding.grid.setMrpVisible(false);
                } else {
                    String mrpPriceFormated = CommerceUtils.instance.trimTrailingZeros(String.valueOf(struckPrice));
                    binding.grid.setMrpPrice(resultHolder.formatPrice(mrpPriceFormated));
                }
            }
            else {


                // Otherwise MRP is struck only when both prices parse and selling doesn't exceed
                // MRP: 999 with 799 shows 999, 999 with 1099 hides it, and a null leaves the view
                // unchanged.
                if (mrpFloat != null) {
                    double mrpValue = mrpFloat.doubleValue();
                    if (sellingPriceFloat != null) {
                        if (sellingPriceFloat.doubleValue() > mrpValue) {
                            binding.grid.setMrpVisible(false);
                        } else {
                            String mrpPriceFormated = CommerceUtils.instance.trimTrailingZeros(String.valueOf(mrpValue));
                            binding.grid.setMrpPrice(resultHolder.formatPrice(mrpPriceFormated));
                        }
                    }
                }
            }
        }

        // The listener is off while setChecked restores isSelectedForShare, so the restore isn't
        // handled as a user toggle.
        binding.grid.setCheckBoxListenerEnabled(false);
        binding.grid.setChecked(searchResult.isSelectedForShare());
        binding.grid.setCheckBoxListenerEnabled(true);

        binding.grid.setCheckBoxVisible(this.attached);
        binding.grid.setAddToCartVisible(!this.attached);
        // These run after the registration branch, so seller visibility follows attached even
        // after the unregistered branch hid it.
        binding.grid.setSellerVisible(this.attached);

        binding.grid.setOnGridCardClickListener(new ProductCardShareListener(this,
                        resultHolder,searchResult,
                        binding.grid));
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        NewProductItemGridBinding binding  = NewProductItemGridBinding.inflate(inflater, parent);

        // The binding made here only inflates the view; onBindViewHolder binds the root again.
        return (new ProductPagingAdapter.ProductViewHolder(binding.getRoot()));

    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1, so all rows share one holder pool.
        return 1;
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        public ProductViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        /**
         * Wraps the price in price_with_symbol and passes it to strikeThrough for the MRP display.
         */
        public final SpannableString formatPrice(String price) {
            return CommerceUtils.instance.strikeThrough(this.itemView.getContext().getString(R.string.price_with_symbol, price));
        }

    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attached = false;
    }
}
