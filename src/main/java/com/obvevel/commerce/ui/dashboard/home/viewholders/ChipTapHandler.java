/*
 * Forwards a chip click to the parent holder's chipClickListener, and SearchChipsViewHolder
 * attaches it to popular-search chips, which get no delete handler.
 */
package com.obvevel.commerce.ui.dashboard.home.viewholders;

import com.obvevel.commerce.view.SearchSectionChipView;

public final class ChipTapHandler implements SearchSectionChipView.OnChipClickListener {
    public final SearchChipsViewHolder parentHolder;
    public final Object item;

    public ChipTapHandler(SearchChipsViewHolder parentHolder, Object item) {
        this.parentHolder = parentHolder;
        this.item = item;
    }

    @Override
    public final void onClick() {
        // The field is read at click time, so a listener assigned after binding still receives the
        // click, and a null listener drops it silently.
        SearchChipsViewHolder.OnChipClickListener listener = this.parentHolder.chipClickListener;
        if (listener != null) {
            listener.onChipClick(this.item);
        }
    }
}
