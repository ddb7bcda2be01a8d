/*
 * On click, a checkable row's state is flipped by inverting the checkbox and writing the result to
 * both the order and the checkbox. After that, the holder's listener, when set, receives the
 * order.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData;

public final class SelectionToggleClickListener implements View.OnClickListener {
    public final boolean isCheckable;
    public final PickupOrderListData order;
    public final PickupAdapter.PickupViewHolder selectionHolder;

    public SelectionToggleClickListener(boolean isCheckable, PickupOrderListData order, PickupAdapter.PickupViewHolder selectionHolder) {
        this.isCheckable = isCheckable;
        this.order = order;
        this.selectionHolder = selectionHolder;
    }

    @Override
    public void onClick(View it) {
        if (this.isCheckable) {
            // The new value comes from the checkbox rather than order.isChecked, so the two
            // realign even if they had drifted; for example, an unchecked checkbox gives true for
            // both.
            boolean checked = this.order.isChecked = !this.selectionHolder.binding.content.checkBox.isChecked();
            this.selectionHolder.binding.content.checkBox.setChecked(checked);
        }

        PickupAdapter.OnPickupItemClickListener listener = this.selectionHolder.listener;
        if (listener != null) {
            // The listener is called for non-checkable rows too, with the order unchanged.
            listener.onItemClick(this.order);
        }
    }
}
