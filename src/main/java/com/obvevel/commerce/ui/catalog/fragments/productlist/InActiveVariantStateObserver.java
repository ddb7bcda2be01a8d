/*
 * LiveData observer for an InActiveVariantListFragment whose kind picks the handler. Kind 0 passes
 * each emitted value to onUpdateVariantResult, and any other kind passes it to
 * onSmeProductsCountChanged.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class InActiveVariantStateObserver implements Observer {
    public final int kind;
    public final InActiveVariantListFragment fragment;

    public InActiveVariantStateObserver(InActiveVariantListFragment inActiveVariantListFragment, int i) {
        this.kind = i;
        this.fragment = inActiveVariantListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                InActiveVariantListFragment.onUpdateVariantResult(this.fragment, (Resource) obj);
                return;
            default:
                InActiveVariantListFragment.onSmeProductsCountChanged(this.fragment, (Resource) obj);
                return;
        }
    }
}
