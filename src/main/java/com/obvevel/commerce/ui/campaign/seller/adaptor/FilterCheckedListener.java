/*
 * Keeps a filter option's isSelected flag in step with its checkbox, with one instance per bound
 * row, so the choice survives the row being recycled and bound again.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.widget.CompoundButton;

import com.obvevel.commerce.databinding.CheckBoxItemBinding;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterCategory;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxItemBinding binding;
    public final AdvancedFilterCategory option;

    public FilterCheckedListener(CheckBoxItemBinding binding, AdvancedFilterCategory option) {
        this.binding = binding;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckBoxItemBinding binding = this.binding;
        AdvancedFilterCategory option = this.option;
        // Setting the checkbox to the state it already has does not fire the change listener
        // again, so this call does not loop.
        binding.checkBox.setChecked(isChecked);
        option.isSelected = isChecked;
    }
}
