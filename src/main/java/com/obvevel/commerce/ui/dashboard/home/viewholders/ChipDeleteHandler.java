/*
 * Forwards a chip's delete tap to the deleteListener currently held by its SearchChipsViewHolder,
 * passing along the item the chip was built for.
 */
package com.obvevel.commerce.ui.dashboard.home.viewholders;

import com.obvevel.commerce.view.SearchSectionChipView;

public final class ChipDeleteHandler implements SearchSectionChipView.OnDeleteChipClickListener {
    public final SearchChipsViewHolder parentHolder;
    public final Object item;

    public ChipDeleteHandler(SearchChipsViewHolder parentHolder, Object item) {
        this.parentHolder = parentHolder;
        this.item = item;
    }

    @Override
    public final void onClick() {
        // The field is read at click time, so a listener assigned after binding still receives the
        // delete, and a null listener drops it silently.
        SearchChipsViewHolder.OnChipDeleteListener listener = this.parentHolder.deleteListener;
        if (listener != null) {
            listener.onChipDelete(this.item);
        }
    }
}
