/*
 * Forwards each Resource emitted by LiveData, with the owning ShipmentReturnFragment, to one of
 * two static handlers on that fragment, chosen by the type set at construction.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class ShipmentReturnResultObserver implements Observer {
    public final int type;
    public final ShipmentReturnFragment fragment;

    public ShipmentReturnResultObserver(ShipmentReturnFragment shipmentReturnFragment, int i) {
        this.type = i;
        fragment = shipmentReturnFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 runs onOrderChanged and any other value runs onReturnReasonsChanged, and both cast to
        // Resource.
        switch (this.type) {
            case 0:
                ShipmentReturnFragment.onOrderChanged(fragment, (Resource) obj);
                return;
            default:
                ShipmentReturnFragment.onReturnReasonsChanged(fragment, (Resource) obj);
                return;
        }
    }
}
