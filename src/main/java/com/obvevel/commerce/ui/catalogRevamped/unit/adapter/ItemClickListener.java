/*
 * Click handler for a card's delete icon that forwards the row position and CatalogState captured
 * when the card was bound to the adapter's itemListener.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit.adapter;

import android.view.View;

import com.obvevel.commerce.ui.catalog.model.CatalogState;

public final class ItemClickListener implements View.OnClickListener {
    public ItemClickListener(CatalogVariantAdapter adapter, int position, CatalogState item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;

    }

    public final CatalogVariantAdapter adapter;
    public final int position;

    public final CatalogState item;

    @Override
    public final void onClick(final View it) {
        // itemListener is read when the click happens, so a listener set after binding still gets
        // the tap, and while it is null the click does nothing.
        CatalogVariantAdapter adapter = this.adapter;
        int index = this.position;
        CatalogState item = this.item;
        CatalogVariantAdapter.VariantItemListener listener = adapter.itemListener;
        if (listener != null) {
            listener.onItemClicked(index, item);
        }
    }
}
