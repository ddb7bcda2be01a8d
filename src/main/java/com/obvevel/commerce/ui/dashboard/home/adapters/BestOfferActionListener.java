/*
 * Bridges a section action button to the home adapter's action listener, turning each tap into a
 * BEST_OFFER_ON_SOLVE item click.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import com.obvevel.commerce.ui.dashboard.home.viewholders.RecyclerSectionViewHolder;

public final class BestOfferActionListener implements RecyclerSectionViewHolder.SectionClickListener {
    public final HomeAdapter adapter;

    public BestOfferActionListener(final HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAction() {
        // The listener is read from the adapter on every tap, so one attached after this object is
        // built is still used; a null listener makes the tap do nothing.
        HomeAdapter.HomeActionListener actionListener = this.adapter.actionListener;
        if (actionListener != null) {
            HomeAdapter.HomeActionListener.DefaultImpls.onItemClick$default(actionListener, HomeAdapter.HomeActionType.BEST_OFFER_ON_SOLVE, null,
                    null, 6, null);
        }
    }
}
