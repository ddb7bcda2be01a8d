/*
 * Click handler for an order row's checkbox. When either clickable flag is true, it copies the
 * checkbox's current checked state into the order data, and then it reports the order to the view
 * holder's listener, if one is set. Unlike ReasonCheckboxClickListener, it never changes the
 * checkbox itself.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import com.obvevel.commerce.databinding.ItemOrderBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;

public final class ReasonCheckboxStateListener implements View.OnClickListener {
    public final boolean clickableRow;
    public final boolean clickableCheckbox;
    public final BucketOrderListData reason;
    public final ItemOrderBinding binding;
    public final OrderBucketAdapter.OrderViewHolder viewHolder;

    public ReasonCheckboxStateListener(boolean clickableRow, boolean clickableCheckbox, BucketOrderListData bucketOrderListData, ItemOrderBinding itemOrderBinding, OrderBucketAdapter.OrderViewHolder orderViewHolder) {
        this.clickableRow = clickableRow;
        this.clickableCheckbox = clickableCheckbox;
        this.reason = bucketOrderListData;
        this.binding = itemOrderBinding;
        this.viewHolder = orderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (clickableRow || clickableCheckbox) {
            // The checkbox has already toggled itself; copy its state
            reason.isChecked = binding.detailBinding.checkBox.isChecked();
        }
        // The listener is read at click time, so one attached after binding is still reached, and
        // with none the click only updates the data.
        OrderBucketAdapter.OrderActionListener clickListener = viewHolder.listener;
        if (clickListener != null) {
            clickListener.onOrderClick(reason);
        }
    }
}
