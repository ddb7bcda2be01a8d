/*
 * Click handler for one category row of a MultiSelectCategoryAdapter, holding the category and the
 * position captured when the row was bound.
 */
package com.obvevel.commerce.view.multiselectionthumbnail.adapter;

import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.view.SolvThumbnailView;

public final class CategoryClickListener implements SolvThumbnailView.CategoryClickListener {
   public final ProductCategory category;
   public final int position;
   public final MultiSelectCategoryAdapter<Object> adapter;


    public CategoryClickListener(MultiSelectCategoryAdapter<Object> adapter, ProductCategory category, int position) {
        super();
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public final void onCategoryClick() {
        // Clearing this flag stops the adapter from reporting selected categories at bind time, so
        // the rebind that notifyItemChanged causes does not report this click twice.
        adapter.selectionEnabled = false;

        // toggle the category's selection
        ProductCategory selectedCategory = this.category;
        selectedCategory.setSelected(!selectedCategory.isSelected());
        MultiSelectCategoryAdapter<Object> localAdapter = this.adapter;
        MultiSelectCategoryAdapter.OnItemSelectedListener<Object> itemListener = localAdapter.listener;
        if (itemListener != null) {
            // The listener gets the item at the captured position whether the click selected or
            // deselected it.
            itemListener.onItemSelected(localAdapter.items.get(this.position));
        }

        this.adapter.notifyItemChanged(this.position);
    }
}
