/*
 * Forwards a thumbnail click for one row of the favourite-category adapter to the adapter's
 * callback, passing the home model and the category at the captured position.
 */
package com.obvevel.commerce.ui.favouritecategory.adapter;

import androidx.annotation.NonNull;

import com.obvevel.commerce.view.SolvThumbnailView;

public final class CategoryClickListener implements SolvThumbnailView.CategoryClickListener {
    public final FavouriteCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(@NonNull FavouriteCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCategoryClick() {
        // Clicks are dropped while the adapter is loading or when its selectedCategories list is
        // null, as the four-argument constructor leaves it.
        if (!adapter.loading && adapter.selectedCategories != null) {
            adapter.callback.invoke(adapter.homeModel, adapter.selectedCategories.get(position));
        }
    }
}
