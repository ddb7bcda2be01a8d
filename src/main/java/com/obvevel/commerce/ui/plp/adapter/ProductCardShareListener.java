/*
 * Click and share-selection listener for a card in ProductPagingAdapter, where pageCount leading
 * rows come before the items. Each click handler subtracts pageCount from the holder's absolute
 * position to get the item index. It then reads the item through peek at that index, not the
 * searchResult held here, and does nothing if the index is out of range. Selection keeps a running
 * count in the adapter's columnCount field, which all its cards share. That count is capped by
 * AppConstants.productShareCount and reported to the adapter listener on every change.
 */
package com.obvevel.commerce.ui.plp.adapter;

import androidx.paging.PagingDataAdapter;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.utils.AppConstants;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class ProductCardShareListener implements SolvProductCardGridView.OnGridCardClickListener {
        public final ProductPagingAdapter adapter;
        public final ProductPagingAdapter.ProductViewHolder cardHolder;
        public final SearchResultData searchResult;
        public final SolvProductCardGridView cardView;

        @Override
        public final void onCardClicked() {
            PagingDataAdapter pagingAdapter = this.adapter;
            // Example: absolute position 5 with pageCount 2 gives item index 3. A holder that is
            // no longer bound reports -1, which gives a negative index and skips the call.
            int position = this.cardHolder.getAbsoluteAdapterPosition() - this.adapter.pageCount;
            if (position >= 0 && position < pagingAdapter.getItemCount()) {
                // peek returns the loaded item without telling Paging about the access, so it does
                // not trigger a page load.
                SearchResultData data = this.adapter.peek(this.cardHolder.getAbsoluteAdapterPosition() - this.adapter.pageCount).getSource().getSearchResultData();
                this.adapter.listener.onAddClick(data, this.cardHolder.getAbsoluteAdapterPosition() - this.adapter.pageCount);
            }
        }

        @Override
        public final void onSelectionChanged(boolean selected) {
            if (selected) {
                // columnCount serves as the count of items selected for share across the whole
                // adapter, not as a column count.
                this.adapter.columnCount++;
            } else {
                this.adapter.columnCount--;
            }
            this.searchResult.setSelectedForShare(selected);
            int selectedForShareCount = this.adapter.columnCount;
            int maxShareCount = AppConstants.productShareCount;

            // Selecting beyond the share limit is undone on the card and the item
            if (selectedForShareCount > maxShareCount) {
                this.cardView.setChecked(false);
                this.searchResult.setSelectedForShare(false);
            }
            // The listener gets the count before clamping, so an over-limit pick with a limit of 5
            // reports 6 even though the item was just unselected.
            this.adapter.listener.onCheckBoxCheckListener(this.adapter.columnCount, this.searchResult);
            // Clamping afterwards keeps the shared count within 0..maxShareCount. A rejected sixth
            // pick drops 6 back to 5, and a count that went below zero resets to 0.
            if (this.adapter.columnCount < 0) {
                this.adapter.columnCount = 0;
            } else if (this.adapter.columnCount > maxShareCount) {
                this.adapter.columnCount = maxShareCount;
            }
        }

        @Override
        public final void onAddToCartClicked() {
            PagingDataAdapter pagingAdapter = this.adapter;
            int position = this.cardHolder.getAbsoluteAdapterPosition() - this.adapter.pageCount;
            if (position >= 0 && position < pagingAdapter.getItemCount()) {
                SearchResultData data = this.adapter.peek(this.cardHolder.getAbsoluteAdapterPosition() - this.adapter.pageCount).getSource().getSearchResultData();
                this.adapter.listener.onListItemClick(data, this.cardHolder.getAbsoluteAdapterPosition() - this.adapter.pageCount);
                // This logged position is one-based, unlike ProductCardListener's: item index 3 is
                // logged as 4.
                AnalyticsTracker2.Companion.trackAnalyticsEvent(new AnalyticsEvent("Search", null, null, "item_card_click", data.getName(), (float) (this.cardHolder.getAbsoluteAdapterPosition() - this.adapter.pageCount + 1), null, false, null, 966));
            }
        }

        public ProductCardShareListener(ProductPagingAdapter adapter, ProductPagingAdapter.ProductViewHolder cardHolder, SearchResultData searchResult, SolvProductCardGridView cardView) {
            this.adapter = adapter;
            this.cardHolder = cardHolder;
            this.searchResult = searchResult;
            this.cardView = cardView;
        }
    }
