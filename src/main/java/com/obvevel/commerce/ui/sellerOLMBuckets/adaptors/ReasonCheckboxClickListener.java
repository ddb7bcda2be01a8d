/*
 * Click handler for an order row that toggles the row's selection itself. When either clickable
 * flag is true, it flips the checked state read from the checkbox and writes the result to both
 * the order data and the checkbox. In every case it then reports the order to the view holder's
 * listener, if one is set.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import com.obvevel.commerce.databinding.ItemOrderBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;

public final class ReasonCheckboxClickListener implements View.OnClickListener {
    public final boolean clickableRow;
    public final boolean clickableCheckbox;
    public final BucketOrderListData reason;
    public final ItemOrderBinding binding;
    public final OrderBucketAdapter.OrderViewHolder viewHolder;

    public ReasonCheckboxClickListener(boolean clickableRow, boolean clickableCheckbox, BucketOrderListData bucketOrderListData, ItemOrderBinding itemOrderBinding, OrderBucketAdapter.OrderViewHolder orderViewHolder) {
        this.clickableRow = clickableRow;
        this.clickableCheckbox = clickableCheckbox;
        this.reason = bucketOrderListData;
        this.binding = itemOrderBinding;
        this.viewHolder = orderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (clickableRow || clickableCheckbox) {
            // Toggle the selection and mirror it on the checkbox
            boolean checked = reason.isChecked = !binding.detailBinding.checkBox.isChecked();
            binding.detailBinding.checkBox.setChecked(checked);
        }
        OrderBucketAdapter.OrderActionListener clickListener = viewHolder.listener;
        if (clickListener != null) {
            clickListener.onOrderClick(reason);
        }
    }
}
