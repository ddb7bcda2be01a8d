/*
 * Clears the sticky header cache of a StickyHeaderDecoration when the adapter reports a full data
 * change, so the next draw rebuilds and rebinds the header.
 */
package com.obvevel.commerce.ui.manageteams;

import androidx.recyclerview.widget.RecyclerView;

public final class StickyHeaderAdapterObserver extends RecyclerView.AdapterDataObserver {

    public final StickyHeaderDecoration decoration;

    /**
     * Only onChanged is overridden; range notifications go to AdapterDataObserver's empty defaults
     * and leave the cache in place.
     */
    @Override
    public final void onChanged() {
        decoration.stickyHolder = null;
    }

    public StickyHeaderAdapterObserver(StickyHeaderDecoration decoration) {

        this.decoration = decoration;
    }
}
