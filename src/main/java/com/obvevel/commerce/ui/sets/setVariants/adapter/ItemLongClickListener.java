/*
 * Reports a long press on a configuration row, with the index captured at bind, to the adapter's
 * listener, but only while selection mode is off. While selection mode is on, or when no listener
 * is set, nothing is reported.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final ConfigTableAdapter adapter;

    public ItemLongClickListener(ConfigTableAdapter configTableAdapter, int i) {
        this.adapter = configTableAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        ConfigTableAdapter configTableAdapter = this.adapter;
        int i = this.position;
        if (!configTableAdapter.selectionMode) {
            ConfigTableAdapter.ConfigTableListener configTableListener = configTableAdapter.listener;
            if (configTableListener != null) {
                configTableListener.onItemLongPressed(i);
            }
        }
        // Returns true in every case, so the long press counts as handled even when nothing was
        // reported.
        return true;
    }
}
