/*
 * LiveData Observer that routes each value to one of two static NewProductSearchFragment handlers,
 * picked by the type given at construction. Type 0 casts to Resource for getShareDataAccept, and
 * any other type casts to ApiResponse for fetchAddressDataResponseAccept, so the stream must
 * match.
 */
package com.obvevel.commerce.ui.plp.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class ProductSearchApiObserver implements Observer {
    public final int type;
    public final NewProductSearchFragment fragment;

    public ProductSearchApiObserver(NewProductSearchFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.type) {
            case 0:
                NewProductSearchFragment.getShareDataAccept(this.fragment, (Resource) it);
                return;
            default:
                NewProductSearchFragment.fetchAddressDataResponseAccept(this.fragment, (ApiResponse) it);
                return;
        }
    }
}
