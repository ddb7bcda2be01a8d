/*
 * Handles a tap on a reason option's checkbox. It flips the option between fully checked and
 * unchecked, pushes that state down to every sub-option, and refreshes the shared sub-reason
 * adapter when the option is expanded. Only then does it ask the view holder to redraw the
 * sub-reasons, so the holder reads the final model state.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ReasonOptionBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterSubOptionValue;

import java.util.ArrayList;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final ReasonOptionBinding checkBinding;
    public final FilterCheckBoxValue option;
    public final ReasonOptionBinding parentBinding;
    public final ReturnReasonAdapter.ReturnReasonViewHolder callback;
    public final int position;

    public ItemSelectClickListener(ReasonOptionBinding checkBinding, FilterCheckBoxValue option, ReasonOptionBinding parentBinding, ReturnReasonAdapter.ReturnReasonViewHolder callback, int position) {
        this.checkBinding = checkBinding;
        this.option = option;
        this.parentBinding = parentBinding;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Switches the checkbox drawable to the regular checkbox_states selector before the state
        // changes.
        this.checkBinding.optionCheckBox.checkBox.setButtonDrawable(ResourcesCompat.getDrawable(this.checkBinding.getRoot().getContext().getResources(), R.drawable.checkbox_states, null));
        this.option.isChecked = !this.option.isChecked;
        // A direct tap resolves to all-or-nothing, so any partial state is cleared.
        this.option.isPartialChecked = false;
        this.parentBinding.optionCheckBox.checkBox.setChecked(this.option.isChecked);

        // Propagate the new checked state to every sub option
        Iterable<FilterSubOptionValue> subOptions = this.option.getOptions();
        // The list is pre-sized to the sub-option count when the source is a Collection, otherwise
        // to 10; the loop mutates the same sub-option objects and collects them into this new
        // list.
        ArrayList<FilterSubOptionValue> options = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(subOptions, 10));
        for (FilterSubOptionValue subOption : subOptions) {
            subOption.isChecked = this.option.isChecked;
            options.add(subOption);
        }

        this.option.setOptions(options);
        if (this.option.isExpanded) {
            // The sub-adapter is a static reference held by SubReasonAdapterHolder and can be
            // null. It is refreshed only while this option is expanded.
            RecyclerView.Adapter adapter = SubReasonAdapterHolder.subAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        this.callback.bindSubReasons(this.option, this.checkBinding);
    }
}
