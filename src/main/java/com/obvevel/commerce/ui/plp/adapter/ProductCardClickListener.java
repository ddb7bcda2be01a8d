/*
 * Per-card handler that ProductCardAdapter creates on each bind: checkbox toggles update the
 * item's share flag and the adapter's shared selectedCount under the
 * AppConstants.productShareCount limit, while add-to-cart and card taps forward the item at the
 * holder's current position to the adapter's callbacks, and add-to-cart also logs an analytics
 * event.
 */
package com.obvevel.commerce.ui.plp.adapter;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.utils.AppConstants;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.view.SolvProductCardGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCardClickListener implements SolvProductCardGridView.OnGridCardClickListener {

    public final ProductCardAdapter adapter;
    public final ProductCardAdapter.OnCardActionListener actionListener;
    public final SearchResultData searchResult;
    public final SolvProductCardGridView cardView;

    public ProductCardClickListener(ProductCardAdapter adapter,
                                    ProductCardAdapter.OnCardActionListener actionListener,
                                    SearchResultData searchResult,
                                    SolvProductCardGridView cardView) {
        this.adapter = adapter;
        this.actionListener = actionListener;
        this.searchResult = searchResult;
        this.cardView = cardView;
    }

    /**
     * With a limit of 5 and 5 checked, checking a sixth raises selectedCount to 6, unchecks that
     * card and clears its flag, reports 6 to onSelectionChanged, then clamps the count back to 5;
     * unchecking at 0 reports -1 before the count is reset to 0.
     */
    @Override
    public void onSelectionChanged(boolean isChecked) {
        if (isChecked) {
            adapter.selectedCount++;
        } else {
            adapter.selectedCount--;
        }

        // Update the selection status in the search result
        searchResult.setSelectedForShare(isChecked);

        int totalSelected = adapter.selectedCount;
        int maxAllowed = AppConstants.productShareCount;

        if (totalSelected > maxAllowed) {
            // cancel the current selection if it would exceed the limit
            cardView.setChecked(false);
            searchResult.setSelectedForShare(false);
        }

        // Notify selection change
        Function2<Integer, SearchResultData, Unit> onSelectionChanged = adapter.onSelectionChanged;
        if (onSelectionChanged != null) {
            int selectedCount = adapter.selectedCount;
            SearchResultData searchResult = this.searchResult;
            onSelectionChanged.invoke(selectedCount, searchResult);
        }

        if (adapter.selectedCount < 0) {
            adapter.selectedCount = 0;
        } else if (adapter.selectedCount > maxAllowed) {
            adapter.selectedCount = maxAllowed;
        }
    }

    @Override
    public void onAddToCartClicked() {
        // A negative position is RecyclerView.NO_POSITION, as for a holder being removed or not
        // yet laid out; the tap is dropped rather than indexing items with -1.
        if (actionListener.getAbsoluteAdapterPosition() < 0) {
            return;
        }
        adapter.onCardClick.invoke(adapter.items.get(actionListener.getAbsoluteAdapterPosition()), actionListener.getAbsoluteAdapterPosition());
        // The analytics position is 1-based, so the first card logs 1.0.
        AnalyticsTracker2.instance.trackAnalyticsEvent(new AnalyticsEvent("Search", null, null, "item_card_click", adapter.items.get(actionListener.getAbsoluteAdapterPosition()).getName(), (float) (actionListener.getAbsoluteAdapterPosition() + 1), adapter.screenName, false, null, 902));
    }

    @Override
    public void onCardClicked() {
        if (actionListener.getAbsoluteAdapterPosition() < 0) {
            return;
        }
        // The position is read when tapped rather than captured at bind time, so a card that moved
        // since binding still forwards its current item.
        adapter.onDetailsClick.invoke(adapter.items.get(actionListener.getAbsoluteAdapterPosition()), actionListener.getAbsoluteAdapterPosition());
    }
}
