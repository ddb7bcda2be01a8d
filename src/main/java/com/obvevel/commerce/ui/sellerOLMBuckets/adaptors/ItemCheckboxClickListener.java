/*
 * Handles a tap on a filter row. Multi-checkbox filters report their options and row position to
 * the onItemChecked callback, while every other kind toggles isExpanded and asks the view holder
 * to redraw that filter.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfigData;

import kotlin.jvm.functions.Function2;

public final class ItemCheckboxClickListener implements View.OnClickListener {

    public final FilterConfigData item;

    public final Function2 onItemChecked;

    public final int position;

    public final FilterAdapter.FilterViewHolder listener;


    public ItemCheckboxClickListener(FilterConfigData item, Function2 onItemChecked, int i, FilterAdapter.FilterViewHolder listener) {
        this.item = item;
        this.onItemChecked = onItemChecked;
        this.position = i;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Objects.equals tolerates a null view type, and a null type takes the expand branch.
        if (java.util.Objects.equals(this.item.getViewType(), "multi-checkbox")) {
            this.onItemChecked.invoke(this.item.getOptions(), this.position);

        } else {
            this.item.isExpanded = !this.item.isExpanded;
            this.listener.bindFilterState(this.item);
        }
    }
}
