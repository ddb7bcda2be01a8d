/*
 * Hands each LiveData emission, together with the owning OrderDetailsFragment, to one of three
 * static handlers on that fragment. The type value fixed at construction decides which handler
 * runs and which class the emission is cast to.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class OrderDetailsDataObserver implements Observer {
    public final int type;
    public final OrderDetailsFragment fragment;

    public OrderDetailsDataObserver(OrderDetailsFragment orderDetailsFragment, int i) {
        this.type = i;
        fragment = orderDetailsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 casts to ApiResponse, while 1 and every other value cast to Resource. A mismatched
        // class throws ClassCastException, and a null emission reaches the handler as null.
        switch (this.type) {
            case 0:
                OrderDetailsFragment.onReturnProductChanged(fragment, (ApiResponse) obj);
                return;
            case 1:
                OrderDetailsFragment.onBulkImagesChanged(fragment, (Resource) obj);
                return;
            default:
                OrderDetailsFragment.onModifyOrderChanged(fragment, (Resource) obj);
                return;
        }
    }
}
