/*
 * Forwards each LiveData emission to one of three static OrderDetailsFragment handlers along with
 * the fragment. The type fixed at construction picks the handler and the cast applied.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;

public final class OrderDetailsResultObserver implements Observer {
    public final int type;
    public final OrderDetailsFragment fragment;

    public OrderDetailsResultObserver(OrderDetailsFragment orderDetailsFragment, int i) {
        this.type = i;
        fragment = orderDetailsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 and 1 cast to Resource, and any other value casts to ApiResponse. The observed
        // LiveData must emit that class or the cast throws, while null passes through to the
        // handler.
        switch (this.type) {
            case 0:
                OrderDetailsFragment.onShipmentDetailsChanged(fragment, (Resource) obj);
                return;
            case 1:
                OrderDetailsFragment.onCreatePOChanged(fragment, (Resource) obj);
                return;
            default:
                OrderDetailsFragment.onEWayBillChanged(fragment, (ApiResponse) obj);
                return;
        }
    }
}
