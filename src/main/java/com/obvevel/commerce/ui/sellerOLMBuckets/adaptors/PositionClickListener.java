/*
 * Forwards a shimmer row tap to the ShimmerListAdapter's OnItemClickListener, using the position
 * captured at bind time rather than one read at click time.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ShimmerListAdapter adapter;

    public final int position;

    public PositionClickListener(ShimmerListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ShimmerListAdapter adapter = this.adapter;
        int position = this.position;
        // The listener is read at click time, so one set after binding still receives taps. While
        // it is null, taps do nothing.
        ShimmerListAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

}
