/*
 * Sends each LiveData emission, with the owning ShipmentReturnFragment, to one of two static
 * handlers. The type fixed at construction picks the handler and the cast.
 */
package com.obvevel.commerce.ui.order.fragment;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class ShipmentReturnStatusObserver implements Observer {
    public final int type;
    public final ShipmentReturnFragment fragment;

    public ShipmentReturnStatusObserver(ShipmentReturnFragment shipmentReturnFragment, int i) {
        this.type = i;
        fragment = shipmentReturnFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // 0 casts the emission to Boolean and any other value casts it to Resource, so the
        // observed LiveData must emit that class or the cast throws.
        switch (this.type) {
            case 0:
                ShipmentReturnFragment.onMainReasonChanged(fragment, (Boolean) obj);
                return;
            default:
                ShipmentReturnFragment.onUploadStateChanged(fragment, (Resource) obj);
                return;
        }
    }
}
