/*
 * Routes clicks for an OrderDetailsFragment by a kind fixed at construction, forwarding the
 * fragment and the clicked view to one of four static fragment handlers.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;

public final class OrderDetailsKindClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderDetailsFragment fragment;

    public OrderDetailsKindClickListener(OrderDetailsFragment fragmentVar, int i) {
        this.kind = i;
        this.fragment = fragmentVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderDetailsFragment.onCreditNoteClick(this.fragment, view);
                return;
            case 1:
                OrderDetailsFragment.onCancelReasonClick(this.fragment, view);
                return;
            case 2:
                OrderDetailsFragment.onBackClick(this.fragment, view);
                return;
            // Any kind other than 0, 1 or 2, including negative values, ends up in the
            // cancel-order toggle handler.
            default:
                OrderDetailsFragment.onCancelOrderToggle(this.fragment, view);
                return;
        }
    }
}
