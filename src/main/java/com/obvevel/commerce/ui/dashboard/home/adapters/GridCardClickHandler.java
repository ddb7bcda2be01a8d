/*
 * Forwards clicks on one bound product grid card to the listener of the adapter that bound it,
 * passing along the item and position captured at bind time; selection changes are ignored.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.ui.plp.listeners.SearchResultListener;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class GridCardClickHandler implements SolvProductCardGridView.OnGridCardClickListener {

    @Override
    public void onCardClicked() {
        // The listener is read from the adapter at click time, not at bind time, so a later change
        // applies and a null listener drops the click.
        SearchResultListener resultListener2 = this.adapter.listener;
        if (resultListener2 != null) {
            resultListener2.onAddClick(this.searchResult, this.position);
        }
    }

    @Override
    public void onAddToCartClicked() {
        SearchResultListener resultListener2 = this.adapter.listener;
        if (resultListener2 != null) {
            resultListener2.onListItemClick(this.searchResult, this.position);
        }
    }

    public GridCardClickHandler(HomeWidgetProductCardAdapter adapter, SearchResultData searchResult, int position) {
        this.adapter = adapter;
        this.searchResult = searchResult;
        this.position = position;
    }

    @Override
    public void onSelectionChanged(boolean z) {
    }

    public final HomeWidgetProductCardAdapter adapter;

    public final int position;

    public final SearchResultData searchResult;
}
