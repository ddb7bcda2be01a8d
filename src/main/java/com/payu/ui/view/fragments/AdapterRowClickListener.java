/*
 * Dispatches a click to one row action chosen by the id, using three captured objects whose roles
 * differ from case to case. The single-choice cases clear every other entry before marking the
 * tapped one, then rebind the whole list so the previous choice redraws. Where a position is
 * captured as an Integer, it is fixed at bind time; case 5 instead reads it from a holder at click
 * time. Ids with no case do nothing.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.api.model.dynamicFilter.Children;
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.SellerSuggest;
import com.obvevel.commerce.ui.catalog.adapters.CatalogSkuAdapter;
import com.obvevel.commerce.ui.catalog.model.CatalogState;
import com.obvevel.commerce.ui.filter.ui.adaptor.RadioFilterAdapter;
import com.obvevel.commerce.ui.order.adapter.expand.ReturnReasonsAdapter;
import com.obvevel.commerce.ui.search.adapters.SellerSuggestAdapter;

// Row click listeners over three captured values; the id selects the adapter and action.
public final class AdapterRowClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick; it comes from the last constructor argument.
     */
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    /**
     * Stores the three objects in order as b, c and d, with no checks.
     */
    public AdapterRowClickListener(Object first, Object second, Object third, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 1: {
                // The card's delete icon: the listener takes the card out of the list.
                CatalogSkuAdapter adapter = (CatalogSkuAdapter) this.b;
                // With no listener set the tap does nothing; c must be the Integer position and d
                // the card's state.
                if (adapter.listener != null) {
                    adapter.listener.onItemChanged((Integer) this.c, (CatalogState) this.d);
                }
                return;
            }
            case 3: {
                // Single choice: the tapped option becomes the only selected one.
                RadioFilterAdapter adapter = (RadioFilterAdapter) this.b;
                // In this case the position is in d, while case 4 keeps it in c.
                int position = (Integer) this.d;
                // Sets selection across the whole list: with 4 items and position 2, items 0, 1
                // and 3 become false and item 2 becomes true.
                for (int i = 0; i < adapter.items.size(); i++) {
                    adapter.items.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                Children child = adapter.items.get(position);
                // The listener is told the item is selected (true) and also gets the child object;
                // it is not null-checked.
                adapter.listener.onItemSelected(position, true, child);
                return;
            }
            case 4: {
                // Single choice among the cancel reasons.
                ReturnReasonsAdapter adapter = (ReturnReasonsAdapter) this.b;
                int position = (Integer) this.c;
                // checkedStates runs in parallel to the reasons, so exactly one entry ends up
                // true, the one at position.
                for (int i = 0; i < adapter.checkedStates.size(); i++) {
                    adapter.checkedStates.set(i, i == position);
                }
                adapter.notifyDataSetChanged();
                if (adapter.listener != null) {
                    // d carries the reason text; the listener also gets the adapter's title and
                    // the position, with false as the last argument.
                    adapter.listener.onReasonSelected((String) this.d, adapter.title, position, false);
                }
                return;
            }
            case 5: {
                SellerSuggestAdapter adapter = (SellerSuggestAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.d).getBindingAdapterPosition();
                // Returns early when there is no suggestion list or the holder has no bound
                // position.
                if (adapter.sellerSuggests == null || position == RecyclerView.NO_POSITION) {
                    return;
                }
                SellerSuggest seller = adapter.sellerSuggests.get(position);
                // A null suggestion at that position is skipped; otherwise the listener gets the
                // seller, its position and its name.
                if (seller != null) {
                    adapter.listener.onItemClickChange(seller, position, seller.getSellerName());
                }
                return;
            }
            default:
                return;
        }
    }
}
