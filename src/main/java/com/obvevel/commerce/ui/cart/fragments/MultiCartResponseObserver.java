/*
 * Routes LiveData changes to three MultiCartFragment handlers by the constructor index.
 * handleSmeSlabList at index 0 takes an ApiResponse, while handleUpdateCart at 1 and
 * handleAddressListByOrgId for any other index take a Resource.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class MultiCartResponseObserver implements Observer {
    // Selects which fragment handler the change is forwarded to
    public final int index;

    public final MultiCartFragment fragment;

    public MultiCartResponseObserver(MultiCartFragment multiCartFragment, int i) {
        this.index = i;
        this.fragment = multiCartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                MultiCartFragment.handleSmeSlabList(this.fragment, (ApiResponse) obj);
                return;
            case 1:
                MultiCartFragment.handleUpdateCart(this.fragment, (Resource) obj);
                return;
            // An observer built with an index that does not match its source's value type fails
            // the cast here with ClassCastException.
            default:
                MultiCartFragment.handleAddressListByOrgId(this.fragment, (Resource) obj);
                return;
        }
    }
}
