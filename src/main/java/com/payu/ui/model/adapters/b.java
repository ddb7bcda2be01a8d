/*
 * Handles ids 2 and 5, using the Integer position that was captured when the listener was created
 * rather than one read from a view holder at click time. Id 2 asks the category adapter to open
 * the category at that position. Id 5 toggles the variant at that position, redraws its row and
 * reports the change.
 */
package com.payu.ui.model.adapters;

import android.view.View;

import com.obvevel.commerce.api.model.productdetail.detailNew.VariantSelection;
import com.obvevel.commerce.ui.catalog.adapters.CategoryAdapter;
import com.obvevel.commerce.ui.productdetail.adapter.VariantSelectionAdapter;

// Click listeners that act on one row by its bound position; the id selects the adapter and action.
public final class b implements View.OnClickListener {
    public final int a;

    public final Object b;

    public final Object c;

    public b(Object first, Object second, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onClick(View view) {
        // The value is unboxed before the switch, so every id, including unhandled ones, needs a
        // non-null Integer in c.
        int position = (Integer) this.c;
        switch (this.a) {
            case 2: {
                // The subcategory names open the category like its title does.
                ((CategoryAdapter) this.b).openCategory(position);
                return;
            }
            case 5: {
                VariantSelectionAdapter adapter = (VariantSelectionAdapter) this.b;
                VariantSelection variant = adapter.variants.get(position);
                variant.setSelected(!variant.getSelected());
                // Redraws only the toggled row, so the rest of the list keeps its state.
                adapter.notifyItemChanged(position);
                if (adapter.listener != null) {
                    String name = variant.getVariantName();
                    // A null variant name is sent as an empty string. The selected flag sent is
                    // the value after the toggle: a variant that was unselected reports true.
                    adapter.listener.onVariantSelected(name != null ? name : "", variant.getId(), variant.getSelected());
                }
                return;
            }
            default:
                return;
        }
    }
}
