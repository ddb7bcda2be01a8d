/*
 * Relays a click, with the clicked view and the owning OrderDetailsFragment, to one of three
 * static click handlers on that fragment, chosen by the type set at construction.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;

public final class OrderDetailsTertiaryClickListener implements View.OnClickListener {
    public final int type;
    public final OrderDetailsFragment fragment;

    public OrderDetailsTertiaryClickListener(OrderDetailsFragment orderDetailsFragment, int i) {
        this.type = i;
        fragment = orderDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs onBankUpdateClick, 1 runs onFirstImageClick, and any other value, negatives
        // included, runs onHelpClick.
        switch (this.type) {
            case 0:
                OrderDetailsFragment.onBankUpdateClick(fragment, view);
                return;
            case 1:
                OrderDetailsFragment.onFirstImageClick(fragment, view);
                return;
            default:
                OrderDetailsFragment.onHelpClick(fragment, view);
                return;
        }
    }
}
