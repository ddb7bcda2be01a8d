/*
 * One click listener class serves five unrelated rows, chosen by type: an order line quantity
 * edit, a set-variant config toggle, a filter child checkbox, an ImsFilterBottomSheet chip close
 * and a copy-image check toggle. first, second and third carry the row's data, holder or adapter,
 * and binding, and they are cast according to type at click time. Each branch updates the model or
 * forwards to a listener held by the adapter passed in.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.obvevel.commerce.api.model.dynamicFilter.Children;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.product.SendQuantity;
import com.obvevel.commerce.databinding.VariantEditBinding;
import com.obvevel.commerce.databinding.VariantImageItemBinding;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.SetVariantConfigAdapter;
import com.obvevel.commerce.ui.filter.ui.adaptor.ChildrenFilterAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet;
import com.obvevel.commerce.ui.ims.model.ImsFilterItem;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.ui.sets.setVariants.adapter.CopyImageAdapter;
import com.obvevel.commerce.ui.sets.setVariants.adapter.CopyImageData;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order must match the casts in onClick for the given type; a mismatch throws
     * ClassCastException on the click, not here.
     */
    public MultiActionClickListener(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                LineItem lineItem = (LineItem) this.first;
                EditQuantityAdapter adapter = (EditQuantityAdapter) this.second;
                VariantEditBinding binding = (VariantEditBinding) this.third;
                // Reports a SendQuantity made from 0 and the line's order price as an int, along
                // with the adapter's orderId, the variant id and the row's cost text view.
                SendQuantity quantity = new SendQuantity(0, (int) lineItem.getOrderPrice());
                EditQuantityAdapter.EditQuantityListener listener = adapter.listener;
                if (listener != null) {
                    listener.onQuantityChanged(quantity, adapter.orderId, lineItem.getVariantId(), binding.quantityCostText);
                }
                return;
            }
            case 1: {
                SetVariantConfig config = (SetVariantConfig) this.first;
                SetVariantConfigAdapter.ConfigViewHolder holder = (SetVariantConfigAdapter.ConfigViewHolder) this.second;
                SetVariantConfigAdapter adapter = (SetVariantConfigAdapter) this.third;
                // Toggles the selection and passes the new state on
                holder.setSelected(config.isSelected ^= true);
                // Reported after the flag flips, so the count includes this row's new state.
                adapter.reportSelectedCount();
                return;
            }
            case 2: {
                Children children = (Children) this.first;
                ChildrenFilterAdapter.ChildViewHolder holder = (ChildrenFilterAdapter.ChildViewHolder) this.second;
                ChildrenFilterAdapter adapter = (ChildrenFilterAdapter) this.third;
                // The model takes the checkbox's state as read at click time, and the whole list
                // is redrawn afterwards.
                children.setSelected(holder.binding.optionCheckBox.isChecked());
                boolean checked = holder.binding.optionCheckBox.isChecked();
                adapter.listener.itemChecked(checked, children);
                adapter.notifyDataSetChanged();
                return;
            }
            case 3:
                ImsFilterBottomSheet.onChipClosed((ImsFilterItem) this.first, (ImsFilterBottomSheet) this.second, (Chip) this.third, view);
                return;
            // Every type other than 0 to 3 lands here. isChecked is flipped, the row is redrawn
            // with the new value, and the listener gets the image key with that same value.
            default: {
                CopyImageData data = (CopyImageData) this.first;
                CopyImageAdapter adapter = (CopyImageAdapter) this.second;
                VariantImageItemBinding binding = (VariantImageItemBinding) this.third;
                CopyImageAdapter.bindCheckState(adapter, data.isChecked ^= true, binding);
                adapter.listener.onCheckChanged(data.imageKey, data.isChecked);
                return;
            }
        }
    }
}
