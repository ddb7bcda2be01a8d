/*
 * LiveData observer for a PublishedProductListFragment whose kind picks the handler. Kind 0 passes
 * each emitted value to onTotalNoItemsUpdated, and any other kind passes it to
 * onProductCountUpdated.
 */
package com.obvevel.commerce.ui.catalog.fragments.productlist;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class PublishedProductStateObserver implements Observer {
    public final int kind;
    public final PublishedProductListFragment fragment;

    public PublishedProductStateObserver(PublishedProductListFragment publishedProductListFragment, int i) {
        this.kind = i;
        this.fragment = publishedProductListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                PublishedProductListFragment.onTotalNoItemsUpdated(this.fragment, (Resource) obj);
                return;
            default:
                PublishedProductListFragment.onProductCountUpdated(this.fragment, (Resource) obj);
                return;
        }
    }
}
