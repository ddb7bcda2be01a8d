/*
 * Rebinds every item of a repeat-order adapter each time its list stops scrolling; dragging and
 * settling states do nothing, so the full refresh happens only once motion ends.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class RefreshOnScrollListener extends RecyclerView.OnScrollListener {
    public final RepeatOrderAdapter adapter;

    public RefreshOnScrollListener(final RepeatOrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
