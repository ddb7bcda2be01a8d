/*
 * Handles a bucket row click that should flip the row's checkbox: when updateChecked is set it
 * inverts the box's current state, stores the result on the item and applies it to the box, then
 * reports the item to the holder's listener if one is set.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData;

public final class ToggleClickListener implements View.OnClickListener {
    public final boolean updateChecked;
    public final ManifestOrderListData item;
    public final BucketItemAdapter.BucketViewHolder holder;

    @Override
    public final void onClick(View it) {
        if(this.updateChecked) {
            // Example: an unchecked box makes item.isChecked true and then checks the box, keeping
            // the model and the view in step.
            boolean checked = this.item.isChecked = !this.holder.binding.checkbox.isChecked();
            this.holder.binding.checkbox.setChecked(checked);
        }

        BucketItemAdapter.OnBucketItemClickListener listener = this.holder.listener;
        if(listener != null) {
            listener.onItemClick(this.item);
        }

    }

    public ToggleClickListener(boolean updateChecked, ManifestOrderListData item, BucketItemAdapter.BucketViewHolder holder) {
        this.updateChecked = updateChecked;
        this.item = item;
        this.holder = holder;

    }
}
