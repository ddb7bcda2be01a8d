/*
 * Forwards LiveData changes to one of three MultiCartFragment static handlers, for address update,
 * cart item update or address list refresh, passing the held fragment and the value cast to
 * Resource.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class MultiCartEventObserver implements Observer {
    // Selects which fragment handler the change is forwarded to
    public final int index;

    public final MultiCartFragment fragment;

    public MultiCartEventObserver(MultiCartFragment multiCartFragment, int i) {
        this.index = i;
        this.fragment = multiCartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                MultiCartFragment.handleUpdateAddress(this.fragment, (Resource) obj);
                return;
            case 1:
                MultiCartFragment.handleUpdateCartItem(this.fragment, (Resource) obj);
                return;
            // Index 2 reaches this handler, and so does every other value besides 0 and 1,
            // negatives included.
            default:
                MultiCartFragment.handleRefreshAddressList(this.fragment, (Resource) obj);
                return;
        }
    }
}
