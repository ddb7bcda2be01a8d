/*
 * Click listener for one card of ProductListCardAdapter, holding the item and the list position it
 * was given. A card tap goes to the adapter listener's onAddClick. The add-to-cart button goes to
 * onListItemClick and also logs a Search analytics event with the product name and position.
 */
package com.obvevel.commerce.ui.plp.adapter;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class ProductCardListener implements SolvProductCardGridView.OnGridCardClickListener {
        public final ProductListCardAdapter adapter;
        public final SearchResultData data;
        public final int position;

        @Override
        public final void onCardClicked() {
            this.adapter.listener.onAddClick(this.data, this.position);
        }

        @Override
        public final void onAddToCartClicked() {
            this.adapter.listener.onListItemClick(this.data, this.position);
            // The position is logged as a float and is the zero-based index given at construction,
            // with no offset.
            AnalyticsTracker2.Companion.trackAnalyticsEvent(new AnalyticsEvent("Search", null, null, "item_card_click", this.data.getName(), (float) this.position, null, false, null, 966));
        }

        public ProductCardListener(ProductListCardAdapter adapter, SearchResultData data, int position) {
            this.adapter = adapter;
            this.data = data;
            this.position = position;
        }

        /**
         * Share selection has no effect on cards that use this listener.
         */
        @Override
        public final void onSelectionChanged(boolean selected) {
        }
    }
