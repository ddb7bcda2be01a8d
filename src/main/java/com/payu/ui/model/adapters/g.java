/*
 * Handles clicks whose second captured value is the row position, fixed as an Integer when the
 * listener is built rather than read from a holder. That value is unboxed before the switch, so c
 * must be a non-null Integer for every id, including ids with no case. Each case then looks up the
 * row in its adapter's list and tells the adapter's listener.
 */
package com.payu.ui.model.adapters;

import android.view.View;

import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.api.model.productdetail.detailNew.VariantSelection;
import com.obvevel.commerce.ui.catalog.adapters.AlphabetAdapter;
import com.obvevel.commerce.ui.catalog.adapters.CategoryAdapter;
import com.obvevel.commerce.ui.productdetail.adapter.VariantChipAdapter;

// Click listeners that act on one row by its bound position; the id selects the adapter and action.
public final class g implements View.OnClickListener {
    public final int a;

    public final Object b;

    public final Object c;

    public g(Object first, Object second, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onClick(View view) {
        // A null c throws NullPointerException here, before the id is even checked.
        int position = (Integer) this.c;
        switch (this.a) {
            case 1: {
                AlphabetAdapter adapter = (AlphabetAdapter) this.b;
                // There is no bounds check, so a position past the end of letters throws
                // IndexOutOfBoundsException.
                adapter.listener.click(adapter.letters.get(position));
                return;
            }
            case 2: {
                // "Add products" is shown on leaf categories only.
                CategoryAdapter adapter = (CategoryAdapter) this.b;
                // getOrNull returns null for a position outside the list, so a stale position does
                // nothing instead of throwing.
                ProductCategory category = kotlin.collections.CollectionsKt.getOrNull(adapter.categories, position);
                if (category != null) {
                    adapter.listener.onLeafCategorySelected(category);
                }
                return;
            }
            case 5: {
                VariantChipAdapter adapter = (VariantChipAdapter) this.b;
                VariantSelection variant = adapter.variants.get(position);
                // The selection is toggled in place, and only this chip is redrawn through
                // notifyItemChanged.
                variant.setSelected(!variant.getSelected());
                adapter.notifyItemChanged(position);
                if (adapter.listener != null) {
                    String name = variant.getVariantName();
                    // A missing name is sent as an empty string; the flag passed is the state
                    // after the toggle.
                    adapter.listener.onVariantSelected(name != null ? name : "", variant.getSelected());
                }
                return;
            }
            default:
                return;
        }
    }
}
