/*
 * LiveData Observer that routes values to NewProductSearchFragment handlers by the type given at
 * construction. Type 0 calls serviceabilityAccept and any other type calls sellerDataAccept. Both
 * cast the value to Resource, so a stream of another kind throws.
 */
package com.obvevel.commerce.ui.plp.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class ProductSearchLoadingObserver implements Observer {
    public final int type;
    public final NewProductSearchFragment fragment;

    public ProductSearchLoadingObserver(NewProductSearchFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.type) {
            case 0:
                NewProductSearchFragment.serviceabilityAccept(this.fragment, (Resource) it);
                return;
            default:
                NewProductSearchFragment.sellerDataAccept(this.fragment, (Resource) it);
                return;
        }
    }
}
