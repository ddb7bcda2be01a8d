/*
 * LiveData Observer that routes values to NewProductSearchFragment handlers by the type given at
 * construction. Type 0 casts to Resource for newProductSearchAccept, and any other type casts to
 * Boolean for onShareButtonClickedAccept, so each stream must carry the matching type.
 */
package com.obvevel.commerce.ui.plp.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class ProductSearchFilterObserver implements Observer {
    public final int type;
    public final NewProductSearchFragment fragment;

    public ProductSearchFilterObserver(NewProductSearchFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.type) {
            case 0:
                NewProductSearchFragment.newProductSearchAccept(this.fragment, (Resource) it);
                return;
            default:
                NewProductSearchFragment.onShareButtonClickedAccept(this.fragment, (Boolean) it);
                return;
        }
    }
}
