/*
 * Handles a click on a bucket row's checkbox: when updateChecked is set it copies the box's
 * current checked state into the item rather than inverting it, unlike ToggleClickListener, and
 * then reports the item to the holder's listener when one is set.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData;

public final class SelectionClickListener implements View.OnClickListener {
    public final boolean updateChecked;
    public final ManifestOrderListData item;
    public final BucketItemAdapter.BucketViewHolder holder;

    @Override
    public final void onClick(View it) {
        if(this.updateChecked) {
            this.item.isChecked = this.holder.binding.checkbox.isChecked();
        }

        BucketItemAdapter.OnBucketItemClickListener listener = this.holder.listener;
        if(listener != null) {
            listener.onItemClick(this.item);
        }

    }

    public SelectionClickListener(boolean updateChecked, ManifestOrderListData item, BucketItemAdapter.BucketViewHolder holder) {
        this.updateChecked = updateChecked;
        this.item = item;
        this.holder = holder;
    }

}
