/*
 * Passes clicks from one grid product card to the owning SearchProductAdapter's listener, if that
 * listener is set, along with the card's SearchResultData and position. It also keeps the
 * adapter's shared selectedCount of cards picked for sharing. Every card's listener changes that
 * same counter, so the limit holds across the whole list. When a selection goes past
 * AppConstants.productShareCount, it unchecks this card and clears its share flag.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;
import com.obvevel.commerce.utils.AppConstants;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class ProductCardListener implements SolvProductCardGridView.OnGridCardClickListener {

    public final SearchProductAdapter adapter;
    public final SearchResultData searchResult;
    public final int position;
    public final SolvProductCardGridView cardView;


    @Override
    public final void onCardClicked() {
        SearchResultListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onAddClick(this.searchResult, this.position);
        }
    }

    @Override
    public final void onSelectionChanged(boolean selected) {
        if (selected) {
            // The count changes before the limit check, so it can briefly sit one above
            // productShareCount.
            this.adapter.selectedCount++;
        } else {
            this.adapter.selectedCount--;
        }
        this.searchResult.setSelectedForShare(selected);
        // If the limit were 5, a sixth selection makes the count 6, unchecks the card and clears
        // its share flag; the listener below still receives 6, and only afterwards is the count
        // pulled back to 5.
        if (this.adapter.selectedCount > AppConstants.productShareCount) {
            this.cardView.setChecked(false);
            this.searchResult.setSelectedForShare(false);
        }
        SearchResultListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onCheckBoxCheckListener(this.adapter.selectedCount, this.searchResult);
        }
        // Keep the share selection count between zero and the share limit
        if (this.adapter.selectedCount < 0) {
            this.adapter.selectedCount = 0;
        } else if (this.adapter.selectedCount > AppConstants.productShareCount) {
            this.adapter.selectedCount = AppConstants.productShareCount;
        }
    }

    @Override
    public final void onAddToCartClicked() {
        SearchResultListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onListItemClick(this.searchResult, this.position);
        }
    }

    public ProductCardListener(SearchProductAdapter adapter, SearchResultData searchResult, int position, SolvProductCardGridView cardView) {
        this.adapter = adapter;
        this.searchResult = searchResult;
        this.position = position;
        this.cardView = cardView;
    }
}
