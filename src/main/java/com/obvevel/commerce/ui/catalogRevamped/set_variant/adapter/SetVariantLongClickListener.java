/*
 * Forwards a long press on a config row to the adapter's listener with the position captured at
 * bind time, but only while the adapter is not in selection mode.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.View;

public final class SetVariantLongClickListener implements View.OnLongClickListener {
    public final SetVariantConfigAdapter adapter;
    public final int position;

    public SetVariantLongClickListener(SetVariantConfigAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        if (!adapter.selectionMode) {
            SetVariantConfigAdapter.ConfigItemListener listener = adapter.listener;
            if (listener != null) {
                listener.onItemLongClicked(position);
            }
        }
        // Returns true even when the press is ignored, so the long press is always consumed.
        return true;
    }
}
