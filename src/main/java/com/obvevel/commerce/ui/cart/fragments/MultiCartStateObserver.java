/*
 * Forwards LiveData changes to MultiCartFragment handlers. Index 0 goes to handleLivAddressConfig
 * and every other index goes to handleDefaultAddress, each passed the held fragment and the value
 * cast to Resource.
 */
package com.obvevel.commerce.ui.cart.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class MultiCartStateObserver implements Observer {
    // Selects which fragment handler the change is forwarded to
    public final int index;

    public final MultiCartFragment fragment;

    public MultiCartStateObserver(MultiCartFragment multiCartFragment, int i) {
        this.index = i;
        this.fragment = multiCartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                MultiCartFragment.handleLivAddressConfig(this.fragment, (Resource) obj);
                return;
            // Any index other than 0, including negatives, takes this branch.
            default:
                MultiCartFragment.handleDefaultAddress(this.fragment, (Resource) obj);
                return;
        }
    }
}
