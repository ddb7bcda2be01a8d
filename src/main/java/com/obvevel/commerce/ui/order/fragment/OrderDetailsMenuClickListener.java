/*
 * Routes clicks for an OrderDetailsFragment by a kind fixed at construction. Kinds 0 to 2 forward
 * to static fragment handlers. Any other kind builds and shows the order overflow popup, and
 * selections from that popup go to OrderDetailsMenuItemListener.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.view.View;
import android.widget.PopupMenu;

import com.obvevel.commerce.R;

public final class OrderDetailsMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderDetailsFragment fragment;

    public OrderDetailsMenuClickListener(OrderDetailsFragment fragmentVar, int i) {
        this.kind = i;
        this.fragment = fragmentVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderDetailsFragment.onScrollToInvoiceClick(this.fragment, view);
                return;
            case 1:
                OrderDetailsFragment.onAllImagesClick(this.fragment, view);
                return;
            case 2:
                OrderDetailsFragment.onOrderActionClick(this.fragment, view);
                return;
            default:
                // The popup is anchored to the binding's imageMenu view, so the fragment's binding
                // must still exist when this click arrives.
                PopupMenu popup = new PopupMenu(this.fragment.requireActivity(), this.fragment.getOrderDetailsFragmentBinding().imageMenu);
                popup.getMenuInflater().inflate(R.menu.order_details_menu, popup.getMenu());
                if (this.fragment.getOrdercancled()) {
                    // Menu.add takes group, id, order and title, so cancelId also serves as the
                    // entry's sort position among the items inflated from the menu resource.
                    popup.getMenu().add(0, this.fragment.cancelId, this.fragment.cancelId, this.fragment.getString(R.string.action_cancel));
                }
                // The return entry needs both flags; when getBuyer is false the entry is left out
                // even if returns are available.
                if (this.fragment.getReturnAvailable() && this.fragment.getBuyer()) {
                    popup.getMenu().add(0, this.fragment.returnId, this.fragment.returnId, this.fragment.getString(R.string.request_return));
                }
                popup.setOnMenuItemClickListener(new OrderDetailsMenuItemListener(this.fragment));
                popup.show();
                return;
        }
    }
}
