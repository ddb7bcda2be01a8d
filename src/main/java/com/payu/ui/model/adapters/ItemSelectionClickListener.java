/*
 * For id 1 the listener records the tapped language's code as the adapter's selection, redraws the
 * whole list and then hands the language to the adapter's callback. For id 2 it flips the
 * category's selected flag, redraws only that row and posts the row's position to selectedIndex.
 * Any other id ignores the tap.
 */
package com.payu.ui.model.adapters;

import android.view.View;

import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.api.model.config.LanguageData;
import com.obvevel.commerce.ui.bottomsheet.adapter.LanguageAdapter;
import com.obvevel.commerce.ui.favouritecategory.adapter.FavouriteCategorySelectionAdapter;

// Selection click listeners over three captured values; the id selects the adapter and action.
public final class ItemSelectionClickListener implements View.OnClickListener {
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    /**
     * The id is the last argument. The types the three objects must have depend on that id, and a
     * wrong type only shows up as a ClassCastException when the view is clicked.
     */
    public ItemSelectionClickListener(Object first, Object second, Object third, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 1: {
                // The tapped language becomes the highlighted one.
                LanguageAdapter adapter = (LanguageAdapter) this.b;
                LanguageData item = (LanguageData) this.d;
                adapter.selectedCode = item.getLangCode();
                adapter.notifyDataSetChanged();
                adapter.onItemClick.invoke(item);
                return;
            }
            case 2: {
                // Toggles the whole category and reports the row whose selection changed.
                ProductCategory category = (ProductCategory) this.b;
                FavouriteCategorySelectionAdapter adapter = (FavouriteCategorySelectionAdapter) this.c;
                // For this id d must be a boxed Integer; a null would fail on unboxing.
                int position = (Integer) this.d;
                category.setSelected(!category.isSelected());
                adapter.notifyItemChanged(position);
                adapter.selectedIndex.setValue(position);
                return;
            }
            default:
                return;
        }
    }
}
