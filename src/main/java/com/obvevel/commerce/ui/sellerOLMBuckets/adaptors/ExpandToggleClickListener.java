/*
 * Toggles a reason option's expanded flag on click and then asks the owning view holder to redraw
 * that option's sub-reasons through the same binding, so the holder decides what the expanded or
 * collapsed state shows.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import com.obvevel.commerce.databinding.ReasonOptionBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final FilterCheckBoxValue option;
    public final ReturnReasonAdapter.ReturnReasonViewHolder callback;
    public final ReasonOptionBinding binding;
    public final int position;

    public ExpandToggleClickListener(FilterCheckBoxValue option, ReturnReasonAdapter.ReturnReasonViewHolder callback, ReasonOptionBinding binding, int position) {
        this.option = option;
        this.callback = callback;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The flag is stored on the model object rather than the view, so later rebinds of the row
        // see the new state.
        this.option.isExpanded = !this.option.isExpanded;
        this.callback.bindSubReasons(this.option, this.binding);
    }
}
