/*
 * One click listener serves two unrelated kinds of row, chosen by constructor. With the filter
 * constructor, a click opens the view holder's date picker for a FilterConfigData with the flag
 * false. With the size-variant constructor, a click toggles a DataSet's isSelected, reports the
 * key, position and new state to the SizeVariantAdapter's listener, and shows or hides the check
 * icon.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.obvevel.commerce.databinding.ItemSetVariantSizesBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterConfigData;
import com.obvevel.commerce.ui.sets.adapter.SizeVariantAdapter;
import com.obvevel.commerce.ui.sets.dataModel.DataSet;

public final class FragmentActionClickListener implements View.OnClickListener {

    /**
     * These fields are typed Object because each mode stores different types in them. onClick
     * casts them back according to actionType, so the stored types must always match the
     * constructor used.
     */
    public final Object target;

    public final Object dialog;

    public final Object item;

    public final int position;

    public final Object fragmentManager;

    // selects which of the two click handlers this listener runs
    public final int actionType;


    public FragmentActionClickListener(FilterAdapter.FilterViewHolder target, FragmentManager fragmentManager, FilterConfigData item, FilterAdapter dialog, int i) {
        this.actionType = 0;
        this.target = target;
        this.fragmentManager = fragmentManager;
        this.item = item;
        this.dialog = dialog;
        this.position = i;
    }

    public FragmentActionClickListener(DataSet target, SizeVariantAdapter fragmentManager, String item, int i, ItemSetVariantSizesBinding dialog) {
        this.actionType = 1;
        this.target = target;
        this.fragmentManager = fragmentManager;
        this.item = item;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            // The position field is stored but not read in this mode.
            case 0:
                ((FilterAdapter.FilterViewHolder) this.target).showDatePicker((FragmentManager) this.fragmentManager, (FilterConfigData) this.item, false, (FilterAdapter) this.dialog);
                return;
            default:
                DataSet model = (DataSet) this.target;
                SizeVariantAdapter adapter = (SizeVariantAdapter) this.fragmentManager;
                String key = (String) this.item;
                int position = this.position;
                ItemSetVariantSizesBinding binding = (ItemSetVariantSizesBinding) this.dialog;
                // The model is toggled before the callback so onSizeSelected receives the new
                // state, e.g. an isSelected of false becomes true and true is passed on.
                boolean selected = model.isSelected = !model.isSelected;
                adapter.listener.onSizeSelected(key, position, selected);
                if (model.isSelected) {
                    binding.iconChecked.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the row layout does
                    // not shift when deselected.
                    binding.iconChecked.setVisibility(View.INVISIBLE);
                }
                return;
        }
    }
}
