/*
 * Connects one quantity row's selector to its adapter. Each change is written into the row's
 * SetVariantConfig, and the minus and plus buttons are dimmed at the 1 and 9999 bounds. The
 * adapter's listener is read at call time, so a listener assigned after binding still receives
 * events.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import com.obvevel.commerce.databinding.AddQuantityItemBinding;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.view.AddQuantitySelectView;

public final class QuantityChangeListener implements AddQuantitySelectView.QuantityChangeListener {
    public final SetVariantConfig item;
    public final AddQuantityItemBinding binding;
    public final SetVariantConfigAdapter adapter;

    public QuantityChangeListener(SetVariantConfig item, AddQuantityItemBinding binding, SetVariantConfigAdapter adapter) {
        this.item = item;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onQuantityChanged(int qty) {
        // The model is updated before the listener runs, so onQuantityChanged already sees the new
        // count.
        item.count = qty;
        binding.vwQuantitySelection.setDecrementDimmed(qty < 2);
        SetVariantConfigAdapter.ConfigItemListener listener = adapter.listener;
        if (listener != null) {
            listener.onQuantityChanged(item);
        }
        binding.vwQuantitySelection.setIncrementDimmed(qty >= 9999);
    }

    @Override
    public final void onEditingFinished() {
        // Forwards this row's item to the listener's onItemRemoved; nothing happens when no
        // listener is set.
        SetVariantConfigAdapter.ConfigItemListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemRemoved(item);
        }
    }
}
