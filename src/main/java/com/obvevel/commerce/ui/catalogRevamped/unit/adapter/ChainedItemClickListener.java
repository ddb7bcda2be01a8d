/*
 * Lets one item click reach two listeners in turn: first, if present, then second, each given the
 * same parent, view, position and id.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import android.view.View;
import android.widget.AdapterView;

public final class ChainedItemClickListener implements AdapterView.OnItemClickListener {
    public final AdapterView.OnItemClickListener first;
    public final AdapterView.OnItemClickListener second;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AdapterView.OnItemClickListener onItemClickListener = this.first;
        AdapterView.OnItemClickListener secondary = this.second;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(parent, view, position, id);
        }
        // This runs after first, so second sees any state first changed, and it is called even
        // when first is null.
        secondary.onItemClick(parent, view, position, id);
    }

    public ChainedItemClickListener(AdapterView.OnItemClickListener onItemClickListener, AdapterView.OnItemClickListener onItemClickListener2) {
        this.first = onItemClickListener;
        this.second = onItemClickListener2;
    }
}
