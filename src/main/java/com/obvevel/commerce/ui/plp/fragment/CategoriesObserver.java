/*
 * LiveData Observer that serves two streams of NewCategoriesFragment, picked by the type given at
 * construction. Type 0 casts values to ApiResponse for onProductsFromTermChanged, and any other
 * type casts them to Resource for onShareDataChanged. A stream of the wrong kind makes the cast
 * throw.
 */
package com.obvevel.commerce.ui.plp.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class CategoriesObserver implements Observer {
    public final int type;
    public final NewCategoriesFragment fragment;

    public CategoriesObserver(NewCategoriesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (this.type) {
            case 0:
                NewCategoriesFragment.onProductsFromTermChanged(this.fragment, (ApiResponse) data);
                break;
            default:
                NewCategoriesFragment.onShareDataChanged(this.fragment, (Resource) data);
                break;
        }
    }
}
