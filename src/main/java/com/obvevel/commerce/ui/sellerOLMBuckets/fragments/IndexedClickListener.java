/*
 * Click listener whose behaviour depends on a fixed index, with shared instances for indices 0 and
 * 1. Index 0 sends the click back to the view through callOnClick; any other index only reads a
 * static field.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments;

import android.view.View;

import com.obvevel.commerce.ui.sets.setVariants.adapter.VariantDetailsAdapter;

public final class IndexedClickListener implements View.OnClickListener {
    public static final IndexedClickListener ZERO_INDEX_LISTENER;
    public static final IndexedClickListener ONE_INDEX_LISTENER;
    public final int index;
    /**
     * True only while case 0 is inside callOnClick.
     */
    private boolean dispatching;

    static {
        ZERO_INDEX_LISTENER = new IndexedClickListener(0);
        ONE_INDEX_LISTENER = new IndexedClickListener(1);
    }

    public IndexedClickListener(int i) {
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // The placeholder rows wire their own (empty) clicks.
                if (this.dispatching) {
                    return;
                }
                this.dispatching = true;
                try {
                    view.callOnClick();
                } finally {
                    this.dispatching = false;
                }
                return;
            default:
                // Only touches the view holder class; the value is not used.
                int viewType = VariantDetailsAdapter.DetailsViewHolder.viewType;
                return;
        }
    }
}
