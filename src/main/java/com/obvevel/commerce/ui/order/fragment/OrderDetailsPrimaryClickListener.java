/*
 * Relays a click, with the clicked view and the owning OrderDetailsFragment, to one of two static
 * click handlers on that fragment, chosen by the type set at construction.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;

public final class OrderDetailsPrimaryClickListener implements View.OnClickListener {
    public final int type;
    public final OrderDetailsFragment fragment;

    public OrderDetailsPrimaryClickListener(OrderDetailsFragment orderDetailsFragment, int i) {
        this.type = i;
        fragment = orderDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs onSecondImageClick, and any other value runs onDeliveryHelpClick.
        switch (this.type) {
            case 0:
                OrderDetailsFragment.onSecondImageClick(fragment, view);
                return;
            default:
                OrderDetailsFragment.onDeliveryHelpClick(fragment, view);
                return;
        }
    }
}
