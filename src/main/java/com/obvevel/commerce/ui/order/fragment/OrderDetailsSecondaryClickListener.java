/*
 * Relays a click, with the view and the owning OrderDetailsFragment, to one of two static click
 * handlers chosen by the type given at construction.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;

public final class OrderDetailsSecondaryClickListener implements View.OnClickListener {
    public final int type;
    public final OrderDetailsFragment fragment;

    public OrderDetailsSecondaryClickListener(OrderDetailsFragment orderDetailsFragment, int i) {
        this.type = i;
        fragment = orderDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs onConfirmOrderClick, and any other value runs onReturnPolicyClick.
        switch (this.type) {
            case 0:
                OrderDetailsFragment.onConfirmOrderClick(fragment, view);
                return;
            default:
                OrderDetailsFragment.onReturnPolicyClick(fragment, view);
                return;
        }
    }
}
