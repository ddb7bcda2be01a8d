/*
 * Connects one search-result grid card to its SearchResultAdapter. Card taps and add-to-cart
 * presses resolve the Hit at the holder's current position and go to the adapter's
 * ProductClickListener. Checkbox changes update the adapter's shared selectedCount and the
 * captured searchResultData. getHit returns null for positions outside the item range, including
 * RecyclerView's value for an unbound holder, so such events are dropped.
 */
package com.obvevel.commerce.ui.sme.profile.adapter;

import com.obvevel.commerce.api.model.newsearch.Hit;
import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.utils.AppConstants;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class SearchCardClickListener
        implements SolvProductCardGridView.OnGridCardClickListener {

    public final SearchResultAdapter adapter;
    public final SearchResultAdapter.ProductViewHolder viewHolder;
    public final SearchResultData searchResultData;
    public final SolvProductCardGridView cardView;

    public SearchCardClickListener(
            SearchResultAdapter adapter,
            SearchResultAdapter.ProductViewHolder viewHolder,
            SearchResultData searchResultData,
            SolvProductCardGridView cardView
    ) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.searchResultData = searchResultData;
        this.cardView = cardView;
    }

    @Override
    public void onCardClicked() {
        int position = this.viewHolder.getAbsoluteAdapterPosition();

        Hit hit = this.adapter.getHit(position);
        if (hit != null) {
            // Reaching the product id assumes the hit has a source and that the source has search
            // data.
            this.adapter.listener.onProductAction(
                    this.viewHolder.getAbsoluteAdapterPosition(),
                    hit.getSource()
                            .getSearchResultData()
                            .getProductId(),
                    hit
            );
        }
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        if (isSelected) {
            this.adapter.selectedCount++;
        } else {
            this.adapter.selectedCount--;
        }

        searchResultData.setSelectedForShare(isSelected);

        // With the share limit at, say, 5 and 5 already chosen, a sixth check raises the count to
        // 6. That unchecks the card, clears its flag and still reports 6 before the count is
        // clamped to 5 below.
        if (this.adapter.selectedCount
                > AppConstants.INSTANCE.getProductShareCount()) {
            this.cardView.setChecked(false);
            searchResultData.setSelectedForShare(false);
        }

        this.adapter.onSelectionChanged.invoke(
                this.adapter.selectedCount,
                searchResultData
        );

        // Unchecking when the count is already 0 gives -1, and this clamp restores 0.
        if (this.adapter.selectedCount < 0) {
            this.adapter.selectedCount = 0;
        } else if (this.adapter.selectedCount
                > AppConstants.INSTANCE.getProductShareCount()) {
            this.adapter.selectedCount =
                    AppConstants.INSTANCE.getProductShareCount();
        }
    }

    @Override
    public void onAddToCartClicked() {
        int position = this.viewHolder.getAbsoluteAdapterPosition();

        Hit hit = this.adapter.getHit(position);
        if (hit != null) {
            // Add-to-cart presses go to onProductClick without a product id, using the position
            // read when the event fired.
            int adapterPosition = this.viewHolder.getAbsoluteAdapterPosition();
            hit.getSource()
                    .getSearchResultData()
                    .getProductId();
            this.adapter.listener.onProductClick(
                    adapterPosition,
                    hit
            );
        }
    }
}
