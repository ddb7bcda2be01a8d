/*
 * Holds the callbacks for one bound campaign grid card; bindProduct creates a new one on every
 * bind. Taps on the card or its add-to-cart action read the item at the holder's current position
 * and pass it to the adapter's listener. Selection changes keep the adapter's shared selectedCount
 * within zero and AppConstants.productShareCount.
 */
package com.obvevel.commerce.ui.compaign.buyer.adapters;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.utils.AppConstants;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class CampaignCardClickListener implements SolvProductCardGridView.OnGridCardClickListener {
    public final CampaignProductAdapter adapter;
    public final CampaignProductAdapter.ProductCardViewHolder holder;
    public final SearchResultData searchResultData;
    public final SolvProductCardGridView cardView;

    public CampaignCardClickListener(CampaignProductAdapter adapter,
                                     CampaignProductAdapter.ProductCardViewHolder holder,
                                     SearchResultData searchResultData,
                                     SolvProductCardGridView cardView) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.searchResultData = searchResultData;
        this.cardView = cardView;
    }

    @Override()
    public void onAddToCartClicked() {
        // getAbsoluteAdapterPosition is -1 when the holder is no longer bound, and the item count
        // can shrink after binding, so out-of-range positions are ignored.
        int position = holder.getAbsoluteAdapterPosition();
        if (position >= 0 && position < adapter.getItemCount()) {
            // Reads the item now at that position rather than the captured searchResultData, so
            // the callback reports the adapter's current contents.
            SearchResultData data = adapter.getItemAt(holder.getAbsoluteAdapterPosition()).getSource()
                    .getSearchResultData();
            adapter.listener.onListItemClick(data, holder.getAbsoluteAdapterPosition());
        }
    }

    @Override()
    public void onSelectionChanged(boolean isSelected) {
        // The count changes before the limit check. Example with a limit of 10: the count is 10
        // and a card is checked, so it becomes 11, the card is unchecked and deselected, the
        // listener receives 11, and the count is then clamped back to 10.
        if (isSelected) {
            adapter.selectedCount++;
        } else {
            adapter.selectedCount--;
        }
        searchResultData.setSelectedForShare(isSelected);
        int count = adapter.selectedCount;
        int maxShareCount = AppConstants.productShareCount;
        // Reject the selection once the share limit is exceeded
        if (count > maxShareCount) {
            cardView.setChecked(false);
            searchResultData.setSelectedForShare(false);
        }
        // The listener sees the count before clamping, so the value it gets can be one above the
        // limit or below zero.
        adapter.listener.onCheckBoxCheckListener(adapter.selectedCount, searchResultData);
        int updatedCount = adapter.selectedCount;
        // Clamps the shared counter into the range zero to productShareCount, ready for the next
        // change.
        if (updatedCount < 0) {
            adapter.selectedCount = 0;
        } else if (updatedCount > maxShareCount) {
            adapter.selectedCount = maxShareCount;
        }
    }

    @Override()
    public void onCardClicked() {
        int position = holder.getAbsoluteAdapterPosition();
        if (position >= 0 && position < adapter.getItemCount()) {
            SearchResultData data = adapter.getItemAt(holder.getAbsoluteAdapterPosition()).getSource()
                    .getSearchResultData();
            // A card tap is reported through onAddClick, while the add-to-cart action above goes
            // through onListItemClick.
            adapter.listener.onAddClick(data, holder.getAbsoluteAdapterPosition());
        }
    }
}
