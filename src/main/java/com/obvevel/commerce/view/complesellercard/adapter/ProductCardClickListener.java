/*
 * Forwards the taps on one bound card to the adapter's SearchResultListener, passing along the
 * item and the position captured when it was bound. A card tap goes to onAddClick, an add-to-cart
 * tap goes to onListItemClick, and selection changes are ignored.
 */
package com.obvevel.commerce.view.complesellercard.adapter;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class ProductCardClickListener implements SolvProductCardGridView.OnGridCardClickListener {
    public final ProductCardAdapter adapter;
    public final SearchResultData result;
    /**
     * Position at bind time; it is not refreshed unless the card is bound again.
     */
    public final int position;

    public ProductCardClickListener(ProductCardAdapter productCardAdapter, SearchResultData searchResultData, int i) {
        this.adapter = productCardAdapter;
        this.result = searchResultData;
        this.position = i;
    }

    @Override // com.obvevel.commerce.view.SolvProductCardGridView.OnGridCardClickListener
    public final void onCardClicked() {
        // The adapter's listener is read at tap time, and the tap is dropped when it is null.
        SearchResultListener searchResultListener = this.adapter.listener;
        if (searchResultListener != null) {
            searchResultListener.onAddClick(this.result, this.position);
        }
    }

    @Override // com.obvevel.commerce.view.SolvProductCardGridView.OnGridCardClickListener
    public final void onAddToCartClicked() {
        SearchResultListener searchResultListener = this.adapter.listener;
        if (searchResultListener != null) {
            searchResultListener.onListItemClick(this.result, this.position);
        }
    }

    @Override // com.obvevel.commerce.view.SolvProductCardGridView.OnGridCardClickListener
    public final void onSelectionChanged(boolean z) {
        // Selection changes are not handled for these cards
    }
}
