/*
 * Dispatches each LiveData emission, with the owning OrderDetailsFragment, to one of four static
 * handlers on that fragment. The type value set at construction selects the handler and the class
 * the emission is cast to.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class OrderDetailsStatusObserver implements Observer {
    public final int type;
    public final OrderDetailsFragment fragment;

    public OrderDetailsStatusObserver(OrderDetailsFragment orderDetailsFragment, int i) {
        this.type = i;
        fragment = orderDetailsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 expects a Boolean, while 1, 2 and any other value expect a Resource. An emission of
        // another class throws ClassCastException, and a null one reaches the handler as null.
        switch (this.type) {
            case 0:
                OrderDetailsFragment.onMainReasonChanged(fragment, (Boolean) obj);
                return;
            case 1:
                OrderDetailsFragment.onReturnReasonsChanged(fragment, (Resource) obj);
                return;
            case 2:
                OrderDetailsFragment.onOrderChanged(fragment, (Resource) obj);
                return;
            default:
                OrderDetailsFragment.onCancelReasonsChanged(fragment, (Resource) obj);
                return;
        }
    }
}
