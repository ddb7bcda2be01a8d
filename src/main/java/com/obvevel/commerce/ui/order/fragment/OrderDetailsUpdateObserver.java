/*
 * Sends each LiveData emission, with the owning OrderDetailsFragment, to one of three static
 * handlers chosen by the type given at construction, which also fixes the cast applied.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class OrderDetailsUpdateObserver implements Observer {
    public final int type;
    public final OrderDetailsFragment fragment;

    public OrderDetailsUpdateObserver(OrderDetailsFragment orderDetailsFragment, int i) {
        this.type = i;
        fragment = orderDetailsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 and 1 cast to Resource, and any other value casts to ApiResponse. A mismatched
        // emission class throws ClassCastException, and null passes through to the handler
        // unchanged.
        switch (this.type) {
            case 0:
                OrderDetailsFragment.onSellerInfoConfigChanged(fragment, (Resource) obj);
                return;
            case 1:
                OrderDetailsFragment.onReturnRequestDataChanged(fragment, (Resource) obj);
                return;
            default:
                OrderDetailsFragment.onSmeSlabListChanged(fragment, (ApiResponse) obj);
                return;
        }
    }
}
