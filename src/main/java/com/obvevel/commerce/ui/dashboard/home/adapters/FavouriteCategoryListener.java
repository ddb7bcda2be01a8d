/*
 * Relays a favourite-category item action to the home adapter's section click listener, read at
 * the moment of the action; when the adapter has none, the action is ignored.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import com.obvevel.commerce.ui.favouritecategory.adapter.FavouriteCategoryAdapter;

public final class FavouriteCategoryListener implements FavouriteCategoryAdapter.ItemActionListener {
    public final HomeAdapter adapter;

    public FavouriteCategoryListener(final HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAction() {
        HomeAdapter.OnSectionClickListener sectionClickListener = this.adapter.sectionListener;
        if (sectionClickListener != null) {
            sectionClickListener.onClick();
        }
    }
}
