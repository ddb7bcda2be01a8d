package com.payu.custombrowser;

import android.view.View;

import com.obvevel.commerce.ui.catalog.adapters.CatalogSkuAdapter;
import com.obvevel.commerce.ui.catalog.fragments.add.ProductDetailsFragment;
import com.obvevel.commerce.ui.catalog.model.CatalogState;

// Click listeners over one captured value; the id selects the screen and action.
public final class CatalogClickListener implements View.OnClickListener {
    public final int a;

    public final Object b;

    public CatalogClickListener(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 10: {
                // The first card's repeat link: its MOQ, MRP and selling price go into every other
                // card; SKU and EAN stay, since each variant has its own.
                CatalogSkuAdapter adapter = (CatalogSkuAdapter) this.b;
                CatalogState first = adapter.items.get(0);
                for (int i = 1; i < adapter.items.size(); i++) {
                    CatalogState item = adapter.items.get(i);
                    item.brand = first.brand;
                    item.modelName = first.modelName;
                    item.description = first.description;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 14:
                ProductDetailsFragment.handleSubmitClick((ProductDetailsFragment) this.b, view);
                return;
            default:
                return;
        }
    }
}
