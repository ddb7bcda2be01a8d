/*
 * Shows seller cards, each wrapping its own product list, with the row count capped by maxItems
 * unless showAllItems is set, and five placeholders while showShimmer is set. Each bind builds a
 * fresh ProductCardAdapter for that seller's products and attaches a SellerProductListener, so
 * product clicks inside a card reach this adapter's listener as onProductClick, while a click on
 * the card itself reaches onSellerClick. One holder type serves both states, and each bind sets
 * placeholder and card visibility explicitly because holders are reused.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeSellerData;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.databinding.ComplexSellerCardBinding;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.complesellercard.SolvComplexSellerCardView;
import com.obvevel.commerce.view.complesellercard.adapter.ProductCardAdapter;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SellerAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores a raw list without a check, so its elements must be HomeSellerData
     * for the get in onBindViewHolder to succeed.
     */
    @NonNull
    public final List<HomeSellerData> sellers;
    /**
     * With showAllItems false, 3 with seven sellers shows 3 rows, and with two sellers shows 2.
     */
    public final int maxItems;
    /**
     * Both flags and cardType are passed unchanged to every nested ProductCardAdapter.
     */
    public final boolean showPrices;
    public final boolean showStock;
    /**
     * Read at click time by the card click and by SellerProductListener, so it can be set after
     * binding.
     */
    @Nullable
    public SellerClickListener listener;
    public boolean showAllItems = false;
    public boolean showShimmer;
    @NonNull
    public final String cardType;

    public SellerAdapter(@NonNull List sellers, int maxItems, @NonNull String cardType, boolean showPrices, boolean showStock) {
        this.sellers = sellers;
        this.maxItems = maxItems;
        this.cardType = cardType;
        this.showPrices = showPrices;
        this.showStock = showStock;
    }

    @Override
    public int getItemCount() {
        if (showShimmer) return 5;
        if (sellers.isEmpty()) return 0;
        // When showAllItems is false, at most maxItems rows are reported, and never more than
        // there are sellers. Toggling showAllItems needs a notify before it shows.
        return showAllItems ? sellers.size() : Math.min(maxItems, sellers.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SellerViewHolder sellerHolder = (SellerViewHolder) holder;

        if (showShimmer) {
            sellerHolder.binding.shimmerPlaceholder.getRoot().setVisibility(View.VISIBLE);
            ViewUtils2.hide(sellerHolder.binding.complexCard);
        } else {
            sellerHolder.binding.shimmerPlaceholder.getRoot().setVisibility(View.GONE);
            HomeSellerData seller = sellers.get(position);
            SolvComplexSellerCardView card = sellerHolder.binding.complexCard;

            // Basic Info
            card.setVisibility(View.VISIBLE);
            card.setSellerName(seller.getSellerName());

            card.loadShopLogo(seller.getImage(), seller.getSellerName());

            // Product Adapter Setup
            List offerProducts = seller.getProducts();
            // A new nested adapter is built on every bind, so any state held by the previous one
            // is dropped when the row rebinds.
            ProductCardAdapter productAdapter = new ProductCardAdapter(offerProducts, cardType, showPrices, showStock);
            card.setProductsAdapter(productAdapter);

            // Product Click Listener
            productAdapter.listener = new SellerProductListener(SellerAdapter.this);

            // The seller is captured from this bind, so the click reports the seller shown at bind
            // time.
            sellerHolder.binding.complexCard.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSellerClick(seller);
                }
            });
            card.setSummary(seller.getTotalProductCount(), seller.getTotalOrderCount(), seller.getCity());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        ComplexSellerCardBinding binding = ComplexSellerCardBinding.bind(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_complex_seller_card_widget, viewGroup, false));
        return new SellerViewHolder(binding.getRoot());
    }

    /**
     * onProductClick arrives via SellerProductListener from a card's nested list, onSellerClick
     * from a click on the card itself.
     */
    public interface SellerClickListener {
        void onProductClick(@NonNull SearchResultData product);

        void onSellerClick(@NonNull HomeSellerData sellerData);
    }

    public final class SellerViewHolder extends RecyclerView.ViewHolder {
        public static final int initialPosition = 0;
        @NonNull
        public final ComplexSellerCardBinding binding;

        public SellerViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ComplexSellerCardBinding.bind(itemView);
        }
    }
}
