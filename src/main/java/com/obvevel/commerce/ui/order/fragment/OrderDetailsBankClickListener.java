/*
 * Routes clicks for an OrderDetailsFragment by a kind fixed at construction. Kinds 0 to 2 forward
 * the clicked view to static fragment handlers, and every other kind opens the profile screen with
 * the "Bank Details" title argument.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;

import com.obvevel.commerce.ui.smeprofile.ProfileActivity;

public final class OrderDetailsBankClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderDetailsFragment fragment;

    public OrderDetailsBankClickListener(OrderDetailsFragment fragmentVar, int i) {
        this.kind = i;
        this.fragment = fragmentVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderDetailsFragment.onCollapseGroupClick(this.fragment, view);
                return;
            case 1:
                OrderDetailsFragment.onThirdImageClick(this.fragment, view);
                return;
            case 2:
                OrderDetailsFragment.onCloseTimerClick(this.fragment, view);
                return;
            default:
                // Kinds such as 3 or 9 both land here. requireActivity throws
                // IllegalStateException if the fragment is no longer attached when the click
                // arrives.
                this.fragment.startActivity(ProfileActivity.Companion.newIntent(this.fragment.requireActivity(), "Bank Details", false));
                return;
        }
    }
}
