/*
 * On click, copies the checkbox's current state into the order when the row is checkable. It then
 * passes the order to the holder's listener if one is set. The state is read rather than flipped,
 * so the stored value is whatever the checkbox shows at click time.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData;

public final class SelectionCheckClickListener implements View.OnClickListener {
    public final boolean isCheckable;
    public final PickupOrderListData order;
    public final PickupAdapter.PickupViewHolder selectionHolder;

    public SelectionCheckClickListener(boolean isCheckable, PickupOrderListData order, PickupAdapter.PickupViewHolder selectionHolder) {
        this.isCheckable = isCheckable;
        this.order = order;
        this.selectionHolder = selectionHolder;
    }

    @Override
    public void onClick(View it) {
        if (this.isCheckable) {
            this.order.isChecked = this.selectionHolder.binding.content.checkBox.isChecked();
        }

        PickupAdapter.OnPickupItemClickListener listener = this.selectionHolder.listener;
        if (listener != null) {
            // The listener is called for non-checkable rows too, with the order unchanged.
            listener.onItemClick(this.order);
        }
    }
}
