/*
 * Ties one row's quantity stepper to its SetVariantConfig and to the adapter's listener. Each
 * quantity change writes the new count into the item, redraws the dimmed state of both stepper
 * buttons and reports the item as selected. Finishing an edit reports a quantity change instead.
 * The listener is read from the adapter on every call, so a listener assigned after binding still
 * gets events, and a null listener is simply skipped.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.view.AddQuantitySelectView;

public final class ConfigQuantityChangeListener implements AddQuantitySelectView.QuantityChangeListener {
    public final SetVariantConfig item;
    public final ConfigTableAdapter.ConfigViewHolder viewHolder;
    public final ConfigTableAdapter adapter;

    public ConfigQuantityChangeListener(SetVariantConfig setVariantConfig, ConfigTableAdapter.ConfigViewHolder configViewHolder, ConfigTableAdapter configTableAdapter) {
        this.item = setVariantConfig;
        this.viewHolder = configViewHolder;
        this.adapter = configTableAdapter;
    }

    @Override
    public final void onEditingFinished() {
        ConfigTableAdapter.ConfigTableListener configTableListener = this.adapter.listener;
        if (configTableListener != null) {
            configTableListener.onQuantityChanged(this.item);
        }
    }

    @Override
    public final void onQuantityChanged(int i) {
        this.item.count = i;
        AddQuantitySelectView quantitySelectView = this.viewHolder.binding.vwQuantitySelection;
        // The decrement button dims at a count of 1 or below, so 1 is dimmed and 2 is active,
        // which matches the minimum of 1 set when the row is bound.
        quantitySelectView.setDecrementDimmed(i < 2);
        ConfigTableAdapter.ConfigTableListener configTableListener = this.adapter.listener;
        if (configTableListener != null) {
            configTableListener.onItemSelected(this.item);
        }
        // The increment button dims from 9999 upward, the largest value that fits the
        // four-character field limit set in onBindViewHolder.
        this.viewHolder.binding.vwQuantitySelection.setIncrementDimmed(i >= 9999);
    }
}
